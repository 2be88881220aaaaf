/*
 * Carries a settlement card's number, holder name, bank, branch and settlement type, exposed
 * through getters only; the class declares no setters or constructor, so nothing in it assigns
 * these fields.
 */
package com.caldemex.merchant.tool.mvp.model.entity;

/** The merchant's settlement card; settlementType 0 is shown as the real-info block. */
public class MyBankBean {
    private String cardNo;
    private String cardName;
    private String bankName;
    private String bankBranchName;
    private int settlementType;

    public String getCardNo() {
        return cardNo;
    }

    public String getCardName() {
        return cardName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public int getSettlementType() {
        return settlementType;
    }
}
