package com.caldemex.merchant.tool.mvp.model.entity;

/** An activity rule shown in the account tab's banner: urlType 0 opens url as a web page, 1 as a mini-program page. */
public class HomeActivityRuleBean {
    private String image;
    private String url;
    private int urlType;
    private String name;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public int getUrlType() {
        return urlType;
    }

    public String getName() {
        return name;
    }
}
