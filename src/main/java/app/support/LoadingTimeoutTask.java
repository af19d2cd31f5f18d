package app.support;

/**
 * The 60 s backstop of a banner loader: clears its loading flag when no load callback did.
 */
public final class LoadingTimeoutTask implements Runnable {
    public final BaseBannerAdsLoader<?> owner;

    public LoadingTimeoutTask(BaseBannerAdsLoader<?> owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.setLoading(false);
    }
}
