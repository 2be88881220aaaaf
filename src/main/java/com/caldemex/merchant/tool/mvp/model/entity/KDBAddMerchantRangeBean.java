package com.caldemex.merchant.tool.mvp.model.entity;

/**
 * A business scope (merchant type / MCC), posted back under "bank_list_click_id_kdb_range". The list
 * shows weeType and is filtered on merchantType; the chosen row's text is weeType.
 */
public class KDBAddMerchantRangeBean {
    private int id;
    private String merchantType;
    private String weeType;

    public int getId() {
        return id;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public String getWeeType() {
        return weeType;
    }

    public String getPickerViewText() {
        return weeType;
    }
}
