/*
 * Base for ad loaders that turns a load call into an AdRequest carrying the holder's queryInfo and
 * the config's adType, then hands it to the subclass through performLoad. If the query holder is
 * missing, it reports that to the error handler instead.
 */
package app.support;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;

public abstract class AdLoaderBase implements ActivityCallback {
    public AdQueryHolder adUnit;
    public AdConfigEntry adConfig;
    public AdErrorHandler errorHandler;
    public Context context;

    public AdLoaderBase(Context context, AdConfigEntry adConfig, AdQueryHolder adUnit, AdErrorHandler errorHandler) {
        this.context = context;
        this.adConfig = adConfig;
        this.adUnit = adUnit;
        this.errorHandler = errorHandler;
    }

    public void loadAd(AdLoadCallback2 adLoadCallback) {
        // adUnit is read once into a local, so the null check and the request builder see the same
        // value. When it is null, no request is built and performLoad never runs.
        AdQueryHolder adQueryHolder = this.adUnit;
        if (adQueryHolder == null) {
            this.errorHandler.handleError(GmaAdError.createQueryNotFoundError(this.adConfig));
            return;
        }
        performLoad(adLoadCallback, new AdRequest.Builder().setAdInfo(new AdInfo(adQueryHolder.queryInfo, this.adConfig.adType)).build());
    }

    public abstract void performLoad(AdLoadCallback2 adLoadCallback, AdRequest adRequest);
}
