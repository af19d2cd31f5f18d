/*
 * Holds a static seekTo whose body does no work with its arguments.
 */
package app.support;

public abstract class PlayerHelper {
	public static void seekTo(com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy player, long targetPosition) {
	}
}
