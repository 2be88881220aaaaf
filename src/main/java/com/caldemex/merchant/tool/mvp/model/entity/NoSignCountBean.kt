/*
 * Immutable totals: a count of records and their summed amount.
 */
package com.caldemex.merchant.tool.mvp.model.entity

data class NoSignCountBean(
    val totalCount: Int,
    val totalAmount: Double
)
