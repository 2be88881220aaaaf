package com.caldemex.merchant.tool.mvp.model.entity;

import java.io.Serializable;

/**
 * One sent feedback. createTime is "yyyy-MM-dd HH:mm:ss"; picture holds the image URLs joined by
 * ","; reply is empty until answered. Travels to FeedBackDetailActivity as an Intent extra.
 */
public class FeedBackListBean implements Serializable {
    private int suggestTypeId;
    private String createTime;
    private String content;
    private String reply;
    private String picture;

    public int getSuggestTypeId() {
        return suggestTypeId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getReply() {
        return reply;
    }

    public String getPicture() {
        return picture;
    }
}
