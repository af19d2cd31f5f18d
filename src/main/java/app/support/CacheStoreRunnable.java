/*
 * Applies a loaded media track to the shared merge source held by the stream loader's extractor
 * factory. It records the key as the last URL. If the track has DRM init data, it stores that data
 * under the track's index in the manifest request's data sources and flags the session. In every
 * case it then calls update on the session.
 */
package app.support;

public final class CacheStoreRunnable implements Runnable {
    public final StreamLoader holder;
    public final String key;
    public final MediaTrack result;

    public CacheStoreRunnable(StreamLoader streamLoader, String str, MediaTrack mediaTrack) {
        this.holder = streamLoader;
        this.key = str;
        this.result = mediaTrack;
    }

    @Override
    public final void run() {
        StreamLoader streamLoader = this.holder;
        String str = this.key;
        MediaTrack mediaTrack = this.result;
        MergeMediaSource2 mergeMediaSource2 = streamLoader.extractorFactory.uriHolder;
        mergeMediaSource2.lastUrl = str;
        RtpTcpDataSource drmInitData = mediaTrack.getDrmInitData();
        if (drmInitData != null) {
            ManifestRequest manifestRequest = mergeMediaSource2.session.manifestRequest;
            int index = mediaTrack.getIndex();
            manifestRequest.trackState.dataSources.put(index, drmInitData);
            // The flag is set only when a data source was stored, but update runs either way.
            mergeMediaSource2.session.dataSourceAdded = true;
        }
        mergeMediaSource2.session.update();
    }
}
