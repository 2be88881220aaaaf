/*
 * Mutable holder of system text settings, including three cache fields, each starting out empty.
 */
package com.caldemex.merchant.tool.mvp.model.entity

class SysDataBean {
    var aboutUs: String = ""

    var consumeMobile: String = ""

    var bank_list_cache: String = ""

    var merchant_region_list_cache: String = ""

    var bank_region_list_cache: String = ""
}
