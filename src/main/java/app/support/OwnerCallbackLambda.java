/*
 * No-argument Kotlin function that asks the captured preview fragment to save its media and exit,
 * passing the fragment itself as the argument, and returns Unit.
 */
package app.support;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class OwnerCallbackLambda extends Lambda implements Function0 {
    public final PreviewFragment owner;

    public OwnerCallbackLambda(PreviewFragment viewModel2) {
        super(0);
        this.owner = viewModel2;
    }

    @Override
    public Object invoke() {
        this.owner.saveMediaAndExit(this.owner);
        return Unit.INSTANCE;
    }
}
