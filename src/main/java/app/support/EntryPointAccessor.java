/*
 * Finds the Application behind a Context and asks Numbers.entryPointOf for the entry point of the
 * requested type.
 */
package app.support;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

public abstract class EntryPointAccessor {
  public static final <T> T getEntryPoint(Context context, Class<T> cls) {
    Application application;
    Context applicationContext = context.getApplicationContext();
    Context baseContext;
    if (applicationContext instanceof Application) {
      application = (Application) applicationContext;
    } else {
      // When the application context is not itself an Application, ContextWrapper layers are
      // unwrapped until one is found; reaching anything that is not a wrapper, including a null
      // base context, throws IllegalStateException.
      baseContext = applicationContext;
      do {
        if (!(baseContext instanceof ContextWrapper)) {
          throw new IllegalStateException(
              "Could not find an Application in the given context: " + applicationContext);
        }
        baseContext = ((ContextWrapper) baseContext).getBaseContext();
      } while (!(baseContext instanceof Application));
      application = (Application) baseContext;
    }

    return Numbers.entryPointOf(application, cls);
  }
}
