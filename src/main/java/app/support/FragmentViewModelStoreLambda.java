package app.support;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import app.support.cj4;
import app.support.lk4;
import app.support.qg4;

public final class FragmentViewModelStoreLambda extends LambdaBase implements cj4 {
    public final qg4 owner;

   @Override
   public Object invoke() {
        // The owner is resolved again on each invoke, so the current owner's store is returned.
        ViewModelStore result = FragmentViewModelLazyKt._access$viewModels$lambda_1(this.owner).getViewModelStore();
        lk4.d(result, "owner.viewModelStore");
        return result;
    }

    public FragmentViewModelStoreLambda(qg4 owner) {
        super(0);
        this.owner = owner;
    }
}
