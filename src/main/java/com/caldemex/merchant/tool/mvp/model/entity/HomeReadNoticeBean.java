package com.caldemex.merchant.tool.mvp.model.entity;

/** The latest unread notice for the home strip: its text (empty when there is none) and its notice type. */
public class HomeReadNoticeBean {
    private String detail;
    private int type;

    public String getDetail() {
        return detail;
    }

    public int getType() {
        return type;
    }
}
