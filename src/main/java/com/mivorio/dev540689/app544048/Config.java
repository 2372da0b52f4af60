package com.mivorio.dev540689.app544048;

public class Config {

    /**
     * Splash duration; its unit is decided where it is read.
     */
    public static int SPLASH_TIME = 3;

    /**
     * Tracks between two native ad rows in a track list; a compile-time constant, so changing it
     * needs a rebuild.
     */
    public static final int NATIVE_TIMER_LIST_ROWS = 10;

    /**
     * Online Links
     **/

    public static String ONLINE_LINK = "https://apps.example/V35VR2/Anashidalmhdawi.json";

    public static String Mail = "developer@mail.example";
    public static String DeveloperStore = "example+developer";
    public static String PRIVACY_POLICY_URL = "https://apps.example/PrivacyPolicy/";
    public static String PACKAGE_NAME = "com.mivorio.dev540689.app544048";

}
