/*
 * Mutable holder pairing a product name with a machine count.
 */
package com.caldemex.merchant.tool.mvp.model.entity

class MachineTransactionNoBindBean {
    var machineNum: Int = 0
    var productName: String = ""
}
