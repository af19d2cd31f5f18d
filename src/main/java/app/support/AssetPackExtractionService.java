/*
 * Holds what asset pack extraction works with: a tagged logger, the context, a cache manager, a
 * state manager, a downloader, and the system notification manager. Everything is set once in the
 * constructor and exposed as final fields; the class defines no behaviour of its own.
 */
package app.support;

import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.VisibleForTesting;

public final class AssetPackExtractionService extends ExtractionServiceBase {
  public final PackLogger logger = new PackLogger("AssetPackExtractionService");
  public final Context context;
  public final CacheManager cacheManager;
  public final AssetPackManagerBase stateManager;
  public final PackDownloader packDownloader;
  @VisibleForTesting
  public final NotificationManager notificationManager;

  public AssetPackExtractionService(
      Context context,
      CacheManager cacheManager,
      AssetPackManagerBase stateManager,
      PackDownloader packDownloader) {
    super();
    this.context = context;
    this.cacheManager = cacheManager;
    this.stateManager = stateManager;
    this.packDownloader = packDownloader;
    // The notification manager is looked up from the given context here, so a caller cannot supply
    // it.
    this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
  }
}
