/*
 * Immutable record of one machine switch, holding the old and new product names, a quantity, the
 * serial numbers as one string and several ids.
 */
package com.caldemex.merchant.tool.mvp.model.entity

import java.io.Serializable

/**
 * Fields typed Any take a value of any type, but none of the fields may be null.
 */
data class MachineSwitchRecordListBean(
    val createTime: String,
    val id: Any,
    val newProductName: String,
    val oldProductName: String,
    val productId: Any,
    val quantity: Int,
    val remark: Any,
    val serviceId: Any,
    val sns: String,
    val userId: Int,
    val userType: Any
) : Serializable
