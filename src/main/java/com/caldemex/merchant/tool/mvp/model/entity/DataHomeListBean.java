package com.caldemex.merchant.tool.mvp.model.entity;

import java.util.List;

/** One month ("yyyy-MM") of trades: their count and the trades themselves. */
public class DataHomeListBean {
    private String month;
    private int count;
    private List<DataHomeChildBean> list;

    public String getMonth() {
        return month;
    }

    public int getCount() {
        return count;
    }

    public List<DataHomeChildBean> getList() {
        return list;
    }

    /** One trade: tradeType 0 debit card, 1 credit card, 2 WeChat, 3 Alipay, 4 UnionPay QR, 5 phone pay. */
    public static class DataHomeChildBean {
        private int id;
        private int tradeType;
        private double amount;
        private String payDateTime;
        private String cardNo;

        public int getId() {
            return id;
        }

        public int getTradeType() {
            return tradeType;
        }

        public double getAmount() {
            return amount;
        }

        public String getPayDateTime() {
            return payDateTime;
        }

        public String getCardNo() {
            return cardNo;
        }
    }
}
