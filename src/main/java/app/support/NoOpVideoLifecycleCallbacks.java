/*
 * Overrides nothing, so every video lifecycle callback keeps the base class behaviour.
 */
package app.support;

import com.google.android.gms.ads.VideoController;

public final class NoOpVideoLifecycleCallbacks extends VideoController.VideoLifecycleCallbacks {
}
