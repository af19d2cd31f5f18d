/*
 * When run, hands the queried event and the button text to ClickEventProcessor, with an empty
 * float array as the third argument.
 */
package app.support;

public final class ButtonEventRunnable implements Runnable {
    public final String queriedEvent;
    public final String buttonText;

    public ButtonEventRunnable(String queriedEvent, String buttonText) {
        this.queriedEvent = queriedEvent;
        this.buttonText = buttonText;
    }

    @Override
    public final void run() {
        ClickEventProcessor.INSTANCE.processPredictedResult(queriedEvent, buttonText, new float[0]);
    }
}
