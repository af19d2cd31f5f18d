/*
 * Static menu hooks that take a provider and a menu and do nothing.
 */
package app.support;

import android.view.Menu;

import androidx.core.view.MenuProvider;

public abstract class MenuProviderUtils {

    public static void onCreateMenu(MenuProvider menuProvider, Menu menu) {}

    public static void onPrepareMenu(MenuProvider menuProvider, Menu menu) {}
}
