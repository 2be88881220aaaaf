package com.caldemex.merchant.tool.mvp.model.entity;

/**
 * One notice of the notice list. groupType 0 is a personal notice, 1 a system notice; status 0
 * unread, 1 read. createTime ("yyyy-MM-dd HH:mm:ss") is the paging cursor of the next page.
 */
public class NoticeBean {
    private int id;
    private int groupType;
    private int status;
    private String createTime;
    private String title;
    private String content;

    public int getId() {
        return id;
    }

    public int getGroupType() {
        return groupType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
