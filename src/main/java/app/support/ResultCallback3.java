/*
 * Callback that receives a media source together with its timeline.
 */
package app.support;
import com.google.android.exoplayer2.Timeline;

public interface ResultCallback3 {

  void onResult(MediaSource source, Timeline timeline);
}
