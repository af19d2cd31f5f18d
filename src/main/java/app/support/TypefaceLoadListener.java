/*
 * Callback that receives a Typeface once it has been loaded.
 */
package app.support;

import android.graphics.Typeface;

public interface TypefaceLoadListener {
    void onTypefaceLoaded(Typeface typeface);
}
