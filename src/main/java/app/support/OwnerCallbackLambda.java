package app.support;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class OwnerCallbackLambda extends LambdaBase implements Function0 {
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
