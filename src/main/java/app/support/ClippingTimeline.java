package app.support;

import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Timeline.Period;
import com.google.android.exoplayer2.Timeline.Window;

/**
 * A {@link Timeline} wrapping a single-window timeline and clipping it to a start and end position.
 */
public final class ClippingTimeline extends WrappingTimeline {

	/**
	 * Clip bounds in microseconds, fixed at construction. durationUs and endUs keep the
	 * -9223372036854775807 sentinel when the wrapped window's duration is unknown.
	 */
	public final long startUs;
	public final long endUs;
	public final long durationUs;
	public final boolean keyFrameAligned;

	/**
	 * Creates a timeline that clips the specified timeline.
	 *
	 * @param timeline The timeline to wrap. It must have exactly one window.
	 * @param startUs  The start position in microseconds. Negative values are treated as zero.
	 * @param endUs    The end position in microseconds, or {@link Long#MIN_VALUE} to keep the remainder
	 *                 of the source. It is limited to the window duration when that is known.
	 * @throws ClippingMediaSource.IllegalClippingException If the timeline could not be clipped.
	 */
	public ClippingTimeline(Timeline timeline, long startUs, long endUs)
			throws ClippingMediaSource.IllegalClippingException {
		super(timeline);
		int windowCount = timeline.getWindowCount();
		if (windowCount != 1) {
			throw new ClippingMediaSource.IllegalClippingException(0);
		}
		Window window = timeline.getWindow(0, new Window());
		// Negative starts are clamped, so -5 becomes 0 before any check uses it.
		startUs = Math.max(0, startUs);
		// A static, unseekable window can only be clipped at 0. Dynamic windows may start later
		// even when they are not seekable.
		if (!window.isSeekable && startUs != 0 && !window.isDynamic) {
			throw new ClippingMediaSource.IllegalClippingException(1);
		}
		// Keeping the remainder copies the window duration, which may itself be the unknown
		// sentinel.
		if (endUs == Long.MIN_VALUE) {
			endUs = window.durationUs;
		} else {
			endUs = Math.max(0, endUs);
		}
		// Capping and the start-after-end check run only for a known duration. With an unknown
		// duration, any start is accepted.
		if (window.durationUs != -9223372036854775807L) {
			endUs = endUs > window.durationUs ? window.durationUs : endUs;
			if (startUs > endUs) {
				throw new ClippingMediaSource.IllegalClippingException(2);
			}
		}
		this.startUs = startUs;
		this.endUs = endUs;
		// Example: start 2,000,000 and end 10,000,000 give 8,000,000. An unknown end keeps the
		// duration unknown.
		durationUs = endUs != -9223372036854775807L ? (endUs - startUs) : -9223372036854775807L;
		// Key frames count as aligned only when the end is not cut short, that is, unknown or
		// equal to the full duration.
		keyFrameAligned =
				window.isKeyFrameAware
						&& (endUs == -9223372036854775807L
						|| (window.durationUs != -9223372036854775807L && endUs == window.durationUs));
	}

	@Override
	public Period getPeriod(int periodIndex, Period period, boolean setIds) {
		// periodIndex is ignored, and period 0 of the wrapped timeline is always read.
		timeline.getPeriod(0, period, setIds);
		// With a period at 0 and a start of 2,000,000 this is -2,000,000, so the period begins
		// before the clipped window. Its duration becomes 8,000,000 + 2,000,000 = 10,000,000.
		long positionInClippedWindowUs = period.positionInWindowUs - startUs;
		long periodDurationUs =
				durationUs == -9223372036854775807L ? -9223372036854775807L : durationUs - positionInClippedWindowUs;
		period.set(period.id, period.uid, 0, periodDurationUs, positionInClippedWindowUs);
		return period;
	}

	@Override
	public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
		// The caller's projection is ignored, and 0 is always passed through.
		timeline.getWindow(0, window, /* defaultPositionProjectionUs= */ 0);
		window.positionInFirstPeriodUs += startUs;
		window.durationUs = durationUs;
		window.isKeyFrameAware = keyFrameAligned;
		// The default position is clamped into [startUs, endUs] and then made relative to the
		// start. For example, 1,000,000 with a start of 2,000,000 becomes 0.
		if (window.defaultPositionUs != -9223372036854775807L) {
			window.defaultPositionUs = Math.max(window.defaultPositionUs, startUs);
			window.defaultPositionUs =
					endUs == -9223372036854775807L ? window.defaultPositionUs : Math.min(window.defaultPositionUs, endUs);
			window.defaultPositionUs -= startUs;
		}
		// Wall-clock times shift by the clip start in milliseconds. Unknown times stay unknown.
		long startMs = PlayerUtil.usToMs(startUs);
		if (window.presentationStartTimeMs != -9223372036854775807L) {
			window.presentationStartTimeMs += startMs;
		}
		if (window.windowStartTimeMs != -9223372036854775807L) {
			window.windowStartTimeMs += startMs;
		}
		return window;
	}
}
