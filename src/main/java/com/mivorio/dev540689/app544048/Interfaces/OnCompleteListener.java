/*
 * Single no-argument callback signalling that some operation has finished.
 */
package com.mivorio.dev540689.app544048.Interfaces;

public interface OnCompleteListener {
    void onComplete();
}
