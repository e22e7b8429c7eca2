/*
 * Derives push permission names by appending fixed suffixes to AppConfig.APP_ID when the class
 * initializes, so a new app id renames all three permissions.
 */
package com.ralreza.prototype;

public final class Permissions {

    // 推送服务的权限管理
    public static final class PushPermissions {
        // 小米消息权限
        public static final String MIPUSH_RECEIVE_PERMISSION = AppConfig.APP_ID + ".permission.MIPUSH_RECEIVE";

        public static final String C2D_MESSAGE_PERMISSION = AppConfig.APP_ID + ".permission.C2D_MESSAGE";

        public static final String PUSH_MESSAGE_PERMISSION = AppConfig.APP_ID + ".push.permission.MESSAGE";
    }
}
