/*
 * Zero-argument Kotlin function that marks the preview fragment as saved, then triggers its back
 * handling and returns Unit.
 */
package app.support;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ResetAndRetryAction extends Lambda implements Function0 {
    public final PreviewFragment owner;

    public ResetAndRetryAction(PreviewFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        PreviewFragment owner = this.owner;
        // The flag is set before onBackPressed, so the back handling already sees it as true.
        owner.saved = true;
        owner.onBackPressed();
        return Unit.INSTANCE;
    }
}
