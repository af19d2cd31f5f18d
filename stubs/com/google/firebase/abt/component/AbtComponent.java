// Stands in for com.google.firebase.abt.component.AbtComponent (firebase-abt, not served): the
// constructor AbtComponentFactory calls; it only holds what it is given.
package com.google.firebase.abt.component;

import android.content.Context;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;

public class AbtComponent {
    private final Context appContext;
    private final Provider<AnalyticsConnector> analyticsConnector;

    public AbtComponent(Context appContext, Provider<AnalyticsConnector> analyticsConnector) {
        this.appContext = appContext;
        this.analyticsConnector = analyticsConnector;
    }
}
