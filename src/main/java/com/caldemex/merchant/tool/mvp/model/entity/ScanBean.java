package com.caldemex.merchant.tool.mvp.model.entity;

/** A scanned code (terminal SN) posted by MachineScanCodeActivity under the tag "machine_scan_result". */
public class ScanBean {
    private String scanResult;

    public ScanBean(String scanResult) {
        this.scanResult = scanResult;
    }

    public String getScanResult() {
        return scanResult;
    }
}
