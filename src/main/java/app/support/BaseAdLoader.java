package app.support;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;

public abstract class BaseAdLoader implements ActivityCallback {
  public Context context;
  public AdConfigEntry adConfig;
  public AdInfoSource adInfoSource;
  public AdErrorHandler errorHandler;

  public BaseAdLoader(
      Context ctx,
      AdConfigEntry adConfigEntry,
      AdInfoSource adInfoSource,
      AdErrorHandler errorHandler) {
    this.context = ctx;
    this.adConfig = adConfigEntry;
    this.adInfoSource = adInfoSource;
    this.errorHandler = errorHandler;
  }

  public abstract void requestAd(AdLoadListener adLoadListener, AdRequest adRequest);

  /**
   * Without an info source no request is sent; the error goes to errorHandler and the listener is
   * not called.
   */
  public void loadAd(AdLoadListener adLoadListener) {
    AdInfoSource source = this.adInfoSource;
    if (source != null) {
      AdInfo adInfo = new AdInfo(source.adUnitId, adConfig.adType);
      requestAd(adLoadListener, new AdRequest.Builder().setAdInfo(adInfo).build());
    } else {
      errorHandler.handleError(GmaAdError.createQueryNotFoundError(adConfig));
    }
  }
}
