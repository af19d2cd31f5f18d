// Stands in for com.google.android.play.core.assetpacks.ExtractionForegroundService (play
// asset-delivery, not served): the service type ExtractionBinder holds. It binds nothing.
package com.google.android.play.core.assetpacks;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ExtractionForegroundService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
