/*
 * A read-only trade detail whose one writable field is isDownTicket, changed through
 * setIsDownTicket.
 */
package com.caldemex.merchant.tool.mvp.model.entity;

/** One trade's detail; isDownTicket is 1 when a purchase order (receipt) can be shown. */
public class DataHomeTradeDetailBean {
    private int tradeType;
    /**
     * The amount and the fees below are doubles, and no relation between them is enforced here.
     */
    private double amount;
    private String merchantName;
    private String merchantSn;
    private String payDateTime;
    private String serialNo;
    private String batchNo;
    private String refNo;
    private String cardNo;
    private int settleType;
    /**
     * An int flag, 1 for yes; it is the only field with a setter, so a caller can change it after
     * the detail has been loaded.
     */
    private int isDownTicket;
    /**
     * Another int flag with no meaning given by this class.
     */
    private int isActivity;
    private double cashFee;
    private double simFee;
    private double incomeAmount;

    public int getTradeType() {
        return tradeType;
    }

    public double getAmount() {
        return amount;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantSn() {
        return merchantSn;
    }

    public String getPayDateTime() {
        return payDateTime;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getSettleType() {
        return settleType;
    }

    public int getIsDownTicket() {
        return isDownTicket;
    }

    public void setIsDownTicket(int isDownTicket) {
        this.isDownTicket = isDownTicket;
    }

    public int getIsActivity() {
        return isActivity;
    }

    public double getCashFee() {
        return cashFee;
    }

    public double getSimFee() {
        return simFee;
    }

    public double getIncomeAmount() {
        return incomeAmount;
    }
}
