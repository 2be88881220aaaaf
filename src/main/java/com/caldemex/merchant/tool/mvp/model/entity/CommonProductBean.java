package com.caldemex.merchant.tool.mvp.model.entity;

import java.util.List;

/** A product type (or "all") with its products, and whether it is the selected type. */
public class CommonProductBean {
    private String productTypeName;
    private boolean select;
    private boolean all;
    private List<ProductListBean> productList;

    public String getProductTypeName() {
        return productTypeName;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isAll() {
        return all;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    /** One product of the type, and whether it is the selected one. */
    public static class ProductListBean {
        private String name;
        private boolean select;

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }
    }
}
