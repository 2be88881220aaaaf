/*
 * Mutable holder for total, active, bound and unbound machine counts, plus a per-product
 * breakdown.
 */
package com.caldemex.merchant.tool.mvp.model.entity

class MachineTransactionBean {
    var activeNum: Int = 0
    var bindNum: Int =0
    /**
     * Null until set, so readers must handle null as well as an empty list.
     */
    var productMachineList: List<ProductMachineList>? = null

    var totalNum: Int = 0

    var unBindNum:Int = 0

    class ProductMachineList{
        var productId: Int = 0
        var quantity: Int = 0
        var productName: String = ""
    }
}
