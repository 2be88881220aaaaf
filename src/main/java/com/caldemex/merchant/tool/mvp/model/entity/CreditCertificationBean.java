package com.caldemex.merchant.tool.mvp.model.entity;

/** One credit certification record: when it was made, the cardholder and the card number. */
public class CreditCertificationBean {
    private String createTime;
    private String cardholder;
    private String cardNo;

    public String getCreateTime() {
        return createTime;
    }

    public String getCardholder() {
        return cardholder;
    }

    public String getCardNo() {
        return cardNo;
    }
}
