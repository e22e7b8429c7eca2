/*
 * Compile-time constants for the app build: flags, identity and version values, notification
 * channel labels, a database version, the API base URL and a fixed int table.
 */
package com.ralreza.prototype;

public final class AppConfig {

    public static final boolean DEBUG = false;

    /**
     * AppModule uses APP_ID to name the SharedPreferences file, and Permissions prefixes its
     * permission strings with it.
     */
    public static final String APP_ID = "com.ralreza.news.jinzhukx";

    public static final String BUILD_TYPE = "release";

    public static final String APP_NAME = "jinzhukx";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0.0";

    public static final String FLAVOR = "main";

    public static final int DATABASE_VERSION = 3;

    public static final String DEFAULT_CHANNEL_NAME = "本地通知";

    public static final String DEFAULT_CHANNEL_TITLE = "本地通知";

    public static final String API_URL = "http://api.example/APIAppGeneraliz/App";

    public static final int ENCODED_TABLE[] = {0x61, 0x70, 0x70, 0xcd, 0xc6, 0xb9, 0xe3, 0xcf, 0xee, 0xc4};
}
