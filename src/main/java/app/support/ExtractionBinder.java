/*
 * Binder that gives a bound client the ExtractionForegroundService it was created with.
 */
package app.support;

import android.os.Binder;

import com.google.android.play.core.assetpacks.ExtractionForegroundService;

public final class ExtractionBinder extends Binder {
    public final ExtractionForegroundService service;

    public ExtractionBinder(ExtractionForegroundService service) {
        this.service = service;
    }
}
