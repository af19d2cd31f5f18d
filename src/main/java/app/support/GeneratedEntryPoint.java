package app.support;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * What a fragment's component manager reads from its activity's component.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface GeneratedEntryPoint {
}
