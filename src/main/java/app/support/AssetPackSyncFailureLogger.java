/*
 * Stateless failure listener, shared through INSTANCE, that logs a failed sync of active asset
 * packs together with the exception's text.
 */
package app.support;

public final class AssetPackSyncFailureLogger implements OnFailureListener {
    public static final AssetPackSyncFailureLogger INSTANCE = new AssetPackSyncFailureLogger();

    @Override
    public final void onFailure(Exception exc) {
        AssetPackManagerBase.logger.logError(String.format("Could not sync active asset packs. %s", exc));
    }
}
