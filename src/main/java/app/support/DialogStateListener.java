package app.support;

/**
 * Callback handed to the app's dialogs: the value a dialog saves, its showing state, and the
 * state codes its buttons report. Each hook does nothing unless overridden.
 */
public abstract class DialogStateListener<T> {

    public void onLanguageSelected(T value) {
    }

    public void setFilterVisible(boolean visible) {
    }

    public void setShowing(boolean showing) {
    }

    public void onStateChange(int state) {
    }

    public void onStateChanged(int state) {
    }
}
