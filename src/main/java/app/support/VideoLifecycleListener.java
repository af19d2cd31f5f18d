package app.support;

import com.google.android.gms.ads.VideoController;

/**
 * Video lifecycle callbacks that keep the default behaviour for every event.
 */
public final class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {

}
