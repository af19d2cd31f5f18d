/*
 * Builds an ad request from stored query info and hands it to the subclass's requestAd. The AdInfo
 * pairs the holder's queryInfo with the configured ad type. If there is no query holder, the error
 * handler gets a query-not-found error and no request is made.
 */
package app.support;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;

public abstract class BaseAdLoader implements ActivityCallback {
  public Context context;
  public AdConfigEntry adConfig;
  public AdQueryHolder adInfoSource;
  public AdErrorHandler errorHandler;

  public BaseAdLoader(
      Context ctx,
      AdConfigEntry adConfigEntry,
      AdQueryHolder adInfoSource,
      AdErrorHandler errorHandler) {
    this.context = ctx;
    this.adConfig = adConfigEntry;
    this.adInfoSource = adInfoSource;
    this.errorHandler = errorHandler;
  }

  public abstract void requestAd(AdLoadCallback2 adLoadListener, AdRequest adRequest);

  public void loadAd(AdLoadCallback2 adLoadListener) {
    AdQueryHolder source = this.adInfoSource;
    if (source != null) {
      // adInfoSource is copied into a local, so the null check and this read see the same holder.
      AdInfo adInfo = new AdInfo(source.queryInfo, adConfig.adType);
      requestAd(adLoadListener, new AdRequest.Builder().setAdInfo(adInfo).build());
    } else {
      errorHandler.handleError(GmaAdError.createQueryNotFoundError(adConfig));
    }
  }
}
