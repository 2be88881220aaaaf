package com.caldemex.merchant.tool.mvp.model.entity;

/** What the server read from the two ID card sides it was sent: the stored image URLs, the name, the ID number and the validity dates (yyyy-MM-dd). */
public class OCRResultBean {
    private String idCardFrontUrl;
    private String idCardBackUrl;
    private String realname;
    private String idCard;
    private String startDate;
    private String endDate;

    public String getIdCardFrontUrl() {
        return idCardFrontUrl;
    }

    public String getIdCardBackUrl() {
        return idCardBackUrl;
    }

    public String getRealname() {
        return realname;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
