package com.caldemex.merchant.tool.mvp.model.entity;

/** Home figures: this month's trade amount and count, the untraded amount and the unpaid amount (a number as text). */
public class HomeDataBean {
    private double tradeAmount;
    private double unTradeAmount;
    private int tradeTotal;
    private String unpaidAmount;

    public double getTradeAmount() {
        return tradeAmount;
    }

    public double getUnTradeAmount() {
        return unTradeAmount;
    }

    public int getTradeTotal() {
        return tradeTotal;
    }

    public String getUnpaidAmount() {
        return unpaidAmount;
    }
}
