/*
 * Mutable holder for a product type, status code, machine serial and token.
 */
package com.caldemex.merchant.tool.mvp.model.entity

class RegisterBean {
    var productType: Int = 0

    var status: Int = 0

    var machineSn: String = ""

    var token: String = ""
}
