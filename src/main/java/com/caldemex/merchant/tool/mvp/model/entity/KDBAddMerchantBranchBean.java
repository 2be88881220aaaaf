package com.caldemex.merchant.tool.mvp.model.entity;

/** A settlement branch of the chosen bank in the chosen city, posted back under "bank_list_click_id_kdb_branch". */
public class KDBAddMerchantBranchBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
