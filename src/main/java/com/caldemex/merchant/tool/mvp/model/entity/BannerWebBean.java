package com.caldemex.merchant.tool.mvp.model.entity;

/** The extendedField JSON of a banner: the address it opens. */
public class BannerWebBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
