package app.support;

/**
 * Listener that is executed when the ad is loaded.
 */
public class AdLoadedListener2 implements AdLoadListener {

	public final AdHolder adHolder;

	public AdLoadedListener2(AdHolder adHolder) {
		this.adHolder = adHolder;
	}

	/**
	 * Stores the dispatcher, not the holder, under the sink's key.
	 */
	@Override
	public void onAdLoaded() {
		// Mark ad holder is loaded.
		adHolder.owner.loadedAds.put(adHolder.sink.key, adHolder.dispatcher);
	}
}
