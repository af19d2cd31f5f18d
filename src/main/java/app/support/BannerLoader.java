package app.support;

import androidx.annotation.Nullable;

public interface BannerLoader {
    /**
     * adSize2 may be null; the result is a parser for BannerResult.
     */
    DashChunk.Parser<BannerResult> loadBanner(MediaSourceInfo mediaSourceInfo, @Nullable AdSize2 adSize2);

    DashChunk.Parser<BannerResult> createRequest();
}
