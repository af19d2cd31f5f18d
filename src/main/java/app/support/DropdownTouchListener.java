/*
 * Opens or closes the dropdown controller's popup when a finger lifts from the text field.
 */
package app.support;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;

public class DropdownTouchListener implements View.OnTouchListener {
    public final DropdownController owner;
    public final AutoCompleteTextView textView;

    public DropdownTouchListener(DropdownController dropdownController, AutoCompleteTextView textView) {
        this.owner = dropdownController;
        this.textView = textView;
    }

    @Override
    public boolean onTouch(@NonNull View view, @NonNull MotionEvent motionEvent) {
        // Action code 1 is ACTION_UP, so the toggle runs once per tap, on release. A popup that is
        // already active first has clickPending cleared.
        if (motionEvent.getAction() == 1) {
            if (this.owner.isPopupActive()) {
                this.owner.clickPending = false;
            }
            DropdownController.togglePopup(this.owner, this.textView);
            DropdownController.markToggled(this.owner);
        }
        // Returning false leaves the event unconsumed, so the text view still gets its normal
        // touch handling.
        return false;
    }
}
