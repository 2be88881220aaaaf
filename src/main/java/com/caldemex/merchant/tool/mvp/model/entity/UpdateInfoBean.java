package com.caldemex.merchant.tool.mvp.model.entity;

import java.io.Serializable;

/** Version check result; lastEdition is null when the app is up to date. */
public class UpdateInfoBean implements Serializable {
    private LastEdition lastEdition;

    public LastEdition getLastEdition() {
        return lastEdition;
    }

    /** The latest version: its number, whether the update is forced, its notes and the APK address. */
    public static class LastEdition implements Serializable {
        private String number;
        private boolean bCompel;
        private String description;
        private String download;

        public String getNumber() {
            return number;
        }

        public boolean isBCompel() {
            return bCompel;
        }

        public String getDescription() {
            return description;
        }

        public String getDownload() {
            return download;
        }
    }
}
