package com.meltato.sdk.common.sdk_ads.model.dto

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One entry of purchase_user_ignore: an order that keeps ads removed until [endDate]
 * (dd/MM/yyyy).
 */
@Entity(tableName = "user_billing")
data class UserBillingDetail(
    val orderId: String? = null,
    val endDate: String? = null
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
