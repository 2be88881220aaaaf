package com.caldemex.merchant.tool.mvp.model.entity;

/** A bank branch, listed by its name. */
public class DYAddMerchantBranchBean {
    private String name;

    public String getName() {
        return name;
    }
}
