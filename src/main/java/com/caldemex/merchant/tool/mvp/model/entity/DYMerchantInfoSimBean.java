/*
 * A read-only SIM fee record, Serializable so that it can travel in an Intent extra or a Bundle.
 */
package com.caldemex.merchant.tool.mvp.model.entity;

import java.io.Serializable;

/** One SIM fee record of a merchant's terminal. */
public class DYMerchantInfoSimBean implements Serializable {
    private String machineSn;
    private String machineProductType;
    /**
     * The amount is kept as text, so it has to be parsed before any arithmetic.
     */
    private String simAmount;
    /**
     * Both charge times are plain strings, with no format checked here.
     */
    private String chargeTime;
    private String nextChargeTime;

    public String getMachineSn() {
        return machineSn;
    }

    public String getMachineProductType() {
        return machineProductType;
    }

    public String getSimAmount() {
        return simAmount;
    }

    public String getChargeTime() {
        return chargeTime;
    }

    public String getNextChargeTime() {
        return nextChargeTime;
    }
}
