package com.caldemex.merchant.tool.mvp.model.entity;

/** One entry of the settlement-card bind history: the bank, the card number and when it was bound. */
public class BankRecordListBean {
    private String bankName;
    private String cardNo;
    private String createTime;

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCreateTime() {
        return createTime;
    }
}
