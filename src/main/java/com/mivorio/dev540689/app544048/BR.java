/*
 * Declares one public int constant, _all, with the value zero.
 */
package com.mivorio.dev540689.app544048;

public class BR {
    public static final int _all = 0;
}
