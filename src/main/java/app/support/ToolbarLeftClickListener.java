package app.support;

import android.view.View;

/**
 * The toolbar's left icon opens the settings (language) screen.
 */
public final class ToolbarLeftClickListener implements View.OnClickListener {
    public final TimewarpFragment host;

    public ToolbarLeftClickListener(TimewarpFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        new ShowPageLambda(this.host).invoke();
    }
}
