/*
 * Coroutine body that reads the policy-accepted flag from the view model's shared preferences and
 * posts it to a given LiveData. The view model launches it on the IO dispatcher. create and invoke
 * each build a fresh copy holding the same LiveData and view model, and invoke runs the body at
 * once.
 */
package com.valsanor.timewarp.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

@DebugMetadata(
        c = "com.valsanor.timewarp.ui.viewmodel.UserSettingViewModel$isPolicyAccepted$1",
        f = "UserSettingViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PolicyAcceptedLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserSettingViewModel model;
    public final MutableLiveData<Boolean> data;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so nothing is read or posted.
        ResultKt.throwOnFailure(result);
        // Uses postValue because this runs off the main thread; a missing key reads as false, so
        // the policy counts as not accepted.
        this.data.postValue(this.model.sharedPrefRepository.preferences.getBoolean("policyOpenApp", false));
        return Unit.INSTANCE;
    }

    public PolicyAcceptedLoader(MutableLiveData<Boolean> data, UserSettingViewModel model, Continuation completion) {
        super(2, completion);
        this.data = data;
        this.model = model;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        PolicyAcceptedLoader next = new PolicyAcceptedLoader(data, model, (Continuation) completion);

        Unit unit = Unit.INSTANCE;

        // Calls the body directly with Unit and returns Unit, without going through create.
        next.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PolicyAcceptedLoader(data, model, (Continuation) completion);
    }
}
