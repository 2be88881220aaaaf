package com.caldemex.merchant.tool.mvp.model.entity;

/** A feedback type: its text, the sort value sent with the feedback, and whether it is picked. */
public class FeedBackTypeBean {
    private String description;
    private int sort;
    private boolean select;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
