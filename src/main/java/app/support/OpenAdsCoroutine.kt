/*
 * Hands the repository's open-ads details to the callback, or null when repository is null.
 */
package app.support

import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsDetails

suspend fun ConfigAds.getOpenAds(callback: ((OpenAdsDetails?) -> Unit)) {
    val result = repository?.getOpenAdsDto()
    callback.invoke(result)
}
