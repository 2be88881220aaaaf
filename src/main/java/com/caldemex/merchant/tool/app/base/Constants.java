package com.caldemex.merchant.tool.app.base;

import config.ApiConfig;

/** Pages of the app's own site shown in WebActivity. */
public final class Constants {
    public static final String H5_PROTOCOL = ApiConfig.BASE_URL + "h5/protocol.html";
    public static final String H5_PRIVACY = ApiConfig.BASE_URL + "h5/privacy.html";

    private Constants() {
    }
}
