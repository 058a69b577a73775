package com.albelix.myfitapplib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.albelix.libertyleisure";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 372900;
    public static final String VERSION_NAME = "5.106";

    public static final boolean SHOW_LOGS = false;
}
