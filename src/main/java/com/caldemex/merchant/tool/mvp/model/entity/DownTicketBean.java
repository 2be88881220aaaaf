/*
 * Read-only receipt fields with getters only. The signature arrives either as Base64 text in sign
 * or as an image address in isSignImageUrl.
 */
package com.caldemex.merchant.tool.mvp.model.entity;

/** A trade's purchase order (receipt): its fields, the Base64 signature, or the URL of its signed image. */
public class DownTicketBean {
    /**
     * Despite its prefix it holds a String address, not a flag.
     */
    private String isSignImageUrl;
    private String merchantName;
    private String merchantSn;
    private String machineSn;
    private String acquirerBank;
    private String payBankName;
    private String cardNo;
    private String termOfValidity;
    /**
     * An int code for the payment type; this class gives no meaning for its values.
     */
    private int tradeType;
    private String authCode;
    private String batchNo;
    private String serialNo;
    private String refNo;
    private String operator;
    private String payDateTime;
    /**
     * The amount is a double, unlike the other value fields, which are strings.
     */
    private double amount;
    /**
     * Base64 text of the signature image.
     */
    private String sign;
    private String merchantRealname;

    public String getIsSignImageUrl() {
        return isSignImageUrl;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantSn() {
        return merchantSn;
    }

    public String getMachineSn() {
        return machineSn;
    }

    public String getAcquirerBank() {
        return acquirerBank;
    }

    public String getPayBankName() {
        return payBankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getTermOfValidity() {
        return termOfValidity;
    }

    public int getTradeType() {
        return tradeType;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getOperator() {
        return operator;
    }

    public String getPayDateTime() {
        return payDateTime;
    }

    public double getAmount() {
        return amount;
    }

    public String getSign() {
        return sign;
    }

    public String getMerchantRealname() {
        return merchantRealname;
    }
}
