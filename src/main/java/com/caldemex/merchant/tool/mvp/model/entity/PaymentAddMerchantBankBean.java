package com.caldemex.merchant.tool.mvp.model.entity;

/** A bank of a bank-name picker row. */
public class PaymentAddMerchantBankBean {
    private String bankName;

    public String getBankName() {
        return bankName;
    }
}
