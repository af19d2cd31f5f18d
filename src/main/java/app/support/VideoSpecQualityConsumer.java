/*
 * A consumer that sets one fixed quality selector on each VideoSpec builder it receives; any other
 * argument type fails the cast with ClassCastException.
 */
package app.support;

import androidx.camera.video.QualitySelector;
import androidx.camera.video.VideoSpec;
import androidx.core.util.Consumer;

public final class VideoSpecQualityConsumer implements Consumer {
    public final QualitySelector qualitySelector;

    public VideoSpecQualityConsumer(QualitySelector qualitySelector2) {
        this.qualitySelector = qualitySelector2;
    }

    @Override
    public final void accept(Object obj) {
        ((VideoSpec.Builder) obj).setQualitySelector(this.qualitySelector);
    }
}
