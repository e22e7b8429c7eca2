/*
 * Stand-in for the share / sign-in SDK's UMShareAPI, which no registry here serves: get(Context)
 * only.
 */
package com.umeng.socialize;

import android.content.Context;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }
}
