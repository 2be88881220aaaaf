/*
 * Immutable transaction record with amount, payment time as text, id and trade type code.
 */
package com.caldemex.merchant.tool.mvp.model.entity

data class NoSignBean(
    val amount: Double,
    val payDateTime: String,
    val id: Int,
    val tradeType: Int
)
