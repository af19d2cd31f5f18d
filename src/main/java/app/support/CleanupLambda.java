/*
 * A zero-argument function object. When invoked, it forwards a back press to the PreviewFragment
 * it was built with and returns Unit.
 */
package app.support;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CleanupLambda extends Lambda implements Function0 {
    public final PreviewFragment viewModel;

    @Override
    public Object invoke() {
        this.viewModel.onBackPressed();
        return Unit.INSTANCE;
    }

    public CleanupLambda(PreviewFragment viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
