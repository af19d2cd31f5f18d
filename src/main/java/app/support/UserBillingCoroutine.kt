/*
 * Hands all user billing details from the repository to the optional callback, using an empty list
 * when none are returned.
 */
package app.support

import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.model.dto.UserBillingDetail

suspend fun ConfigAds.getListUserBilling(callback: ((List<UserBillingDetail>) -> Unit)?) {
    val result = repository?.getAllUserBilling() ?: mutableListOf()
    callback?.invoke(result)
}
