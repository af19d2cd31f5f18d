package app.support;

/**
 * The 60 s backstop of an open-ad manager: clears its showing flag when no close callback did.
 */
public final class TimeoutTask implements Runnable {
    public final BaseOpenAds<?> owner;

    public TimeoutTask(BaseOpenAds<?> owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.setAdsShowing(false);
    }
}
