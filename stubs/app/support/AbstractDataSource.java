// Stands in for ExoPlayer's com.google.android.exoplayer2.upstream.BaseDataSource under the name
// the RTP copies extend (AbstractDataSource). All its work is BaseDataSource's.
package app.support;

import com.google.android.exoplayer2.upstream.BaseDataSource;

public abstract class AbstractDataSource extends BaseDataSource {
  protected AbstractDataSource(boolean isNetwork) {
    super(isNetwork);
  }
}
