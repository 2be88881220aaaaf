package com.caldemex.merchant.tool.mvp.model.entity;

/** A bank offered by the bank picker (BankNameListActivity, bank mode). */
public class BankNameListBean {
    private String name;

    public String getName() {
        return name;
    }
}
