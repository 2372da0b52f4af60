package com.mivorio.dev540689.app544048;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.mivorio.dev540689.app544048";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "3.0.0";
    public static final int VERSION_CODE = 1067;


}
