/*
 * A read-only address record whose one writable field is select, changed through setSelect.
 */
package com.caldemex.merchant.tool.mvp.model.entity;

/** A saved address; isDefault 1 marks the default one. select is the list's edit-mode choice. */
public class AddressInfoBean {
    private int id;
    private String name;
    private String mobile;
    private String area;
    private String address;
    /**
     * An int flag rather than a boolean, so callers compare it with 1.
     */
    private int isDefault;
    /**
     * Screen-side state with the only setter in the class; the other fields can only be read.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
