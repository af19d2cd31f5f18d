package app.support;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The app's view helpers; Kotlin code calls them as extensions (ViewExtensionFunctions.kt). */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    /** Makes the view visible. */
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Takes the view out of the layout. */
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /** Shows the view when condition holds, otherwise takes it out of the layout. */
    public static void showIf(View view, boolean condition) {
        if (condition) {
            show(view);
        } else {
            hide(view);
        }
    }

    /** Rebinds every row the list shows, after its items were replaced. */
    @SuppressLint("NotifyDataSetChanged")
    public static void refresh(RecyclerView recyclerView) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
