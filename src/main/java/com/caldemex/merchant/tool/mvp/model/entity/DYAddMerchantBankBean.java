package com.caldemex.merchant.tool.mvp.model.entity;

/** A settlement bank found by the bank search, posted back under "bank_list_click_id_dy_bank". */
public class DYAddMerchantBankBean {
    private int id;
    private String bankName;

    public int getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }
}
