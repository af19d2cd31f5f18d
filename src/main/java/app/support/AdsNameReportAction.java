/*
 * Wraps one debug-log call as a zero-argument Kotlin function; invoke passes the captured ad id,
 * the ad detail's name and the screen name to the reporter's logDebug and returns Unit.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdsNameReportAction extends Lambda implements Function0 {
  public final AdBannerHelper reporter;

  public final String adsId;

  public final AdsDetail adsDetail;

  public final String screenName;

  public AdsNameReportAction(AdBannerHelper adsBannerHelper, String str, AdsDetail adsDetail2,
                             String str2) {
    super(0);
    this.reporter = adsBannerHelper;
    this.adsId = str;
    this.adsDetail = adsDetail2;
    this.screenName = str2;
  }

  @Override
  public Object invoke() {
    // The ad name is read here, at invoke time, not at construction.
    reporter.logDebug(adsId, adsDetail.getAdsName(), screenName);
    return Unit.INSTANCE;
  }
}
