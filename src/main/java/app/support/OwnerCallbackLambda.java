package app.support;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class OwnerCallbackLambda extends LambdaBase implements Function0 {
    public final ViewModel2 owner;

    public OwnerCallbackLambda(ViewModel2 viewModel2) {
        super(0);
        this.owner = viewModel2;
    }

    @Override
    public Object invoke() {
        ViewModel2.saveMediaAndExit(this.owner);
        return Unit.INSTANCE;
    }
}
