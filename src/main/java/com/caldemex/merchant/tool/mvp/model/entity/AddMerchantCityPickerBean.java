/*
 * A three-level tree of province → city (CityBean) → county (CountryBean), each level holding an
 * id and a name, with children at the first two levels. getPickerViewText returns the name at
 * every level, so a picker lists names while the id identifies the choice. None of the classes has
 * a setter.
 */
package com.caldemex.merchant.tool.mvp.model.entity;

import java.util.List;

/** A province of the cached region tree, with its cities and their counties; the pickers show the names. */
public class AddMerchantCityPickerBean {
    private int id;
    private String name;
    private List<CityBean> children;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private int id;
        private String name;
        /**
         * The counties of this city, the last level of the tree.
         */
        private List<CountryBean> children;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<CountryBean> getChildren() {
            return children;
        }

        public String getPickerViewText() {
            return name;
        }
    }

    public static class CountryBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPickerViewText() {
            return name;
        }
    }
}
