/*
 * Function that, whatever its input, moves the preview stream observer's state to STREAMING and
 * returns null; a missing observer fails with NullPointerException before the update.
 */
package app.support;

import androidx.arch.core.util.Function;
import androidx.camera.view.PreviewStreamStateObserver;
import androidx.camera.view.PreviewView;

import java.util.Objects;

public final class PreviewStreamObserverFunction implements Function {
    public final PreviewStreamStateObserver observer;

    public PreviewStreamObserverFunction(PreviewStreamStateObserver observer) {
        this.observer = observer;
    }

    @Override
    public final Object apply(Object input) {
        Objects.requireNonNull(this.observer);
        this.observer.updatePreviewStreamState(PreviewView.StreamState.STREAMING);
        return null;
    }
}
