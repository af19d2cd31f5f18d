/*
 * Supplies the creation extras for a view model made lazily: the extras from the given producer
 * when there is one and it returns some, else the activity's default extras.
 */
package app.support.core;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The creation extras given, else the activity's default ones.
 */
public final class ViewModelExtrasProducer extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0<CreationExtras> extrasProducer;
    public final ComponentActivity activity;

    public ViewModelExtrasProducer(Function0<CreationExtras> extrasProducer, ComponentActivity activity) {
        // The 0 passed to Lambda is the arity of invoke, which takes no arguments.
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public CreationExtras invoke() {
        CreationExtras extras = extrasProducer != null ? extrasProducer.invoke() : null;
        // A null producer and a producer returning null both end here with the activity's
        // defaults.
        return extras != null ? extras : activity.getDefaultViewModelCreationExtras();
    }
}
