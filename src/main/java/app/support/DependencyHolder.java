package app.support;

import android.content.Context;

/**
 * Plain holder. No field is checked for null here.
 */
public class DependencyHolder {

    public final Context context;
    public final ConfigProvider primary;
    public final ConfigProvider secondary;

    public DependencyHolder(Context context, ConfigProvider primary, ConfigProvider secondary) {
        this.context = context;
        this.primary = primary;
        this.secondary = secondary;
    }
}
