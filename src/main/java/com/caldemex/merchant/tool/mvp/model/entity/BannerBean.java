package com.caldemex.merchant.tool.mvp.model.entity;

import java.io.Serializable;

/**
 * A home banner (also handed to MainActivity under "banner"): serviceType 2 opens the web page in
 * extendedField's JSON {url}, 5 the mini-program page there; isCanShare 1 lets the page be shared.
 */
public class BannerBean implements Serializable {
    private String image;
    private String title;
    private int serviceType;
    private String extendedField;
    private String shareTitle;
    private String shareContent;
    private int isCanShare;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public int getServiceType() {
        return serviceType;
    }

    public String getExtendedField() {
        return extendedField;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public int getIsCanShare() {
        return isCanShare;
    }
}
