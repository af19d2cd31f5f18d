/*
 * Coroutine body that reads the camera tip flag from the view model's shared preferences and posts
 * it to a given LiveData. The view model launches it on the IO dispatcher. create and invoke each
 * build a fresh copy holding the same LiveData and view model, and invoke runs the body at once.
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
        c = "com.valsanor.timewarp.ui.viewmodel.UserSettingViewModel$isShowTipTypeFilter$1",
        f = "UserSettingViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class TipTypeFilterLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserSettingViewModel model;
    public final MutableLiveData<Boolean> data;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before any read happens.
        ResultKt.throwOnFailure(result);
        // Uses postValue because this runs off the main thread; a missing key reads as true, so
        // the tip shows until it is saved as false.
        this.data.postValue(this.model.sharedPrefRepository.preferences.getBoolean("cameraTip", true));
        return Unit.INSTANCE;
    }

    public TipTypeFilterLoader(MutableLiveData<Boolean> data, UserSettingViewModel model, Continuation completion) {
        super(2, completion);
        this.data = data;
        this.model = model;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        TipTypeFilterLoader next = new TipTypeFilterLoader(data, model, (Continuation) completion);

        Unit unit = Unit.INSTANCE;

        // Calls the body directly with Unit, without going through create.
        next.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TipTypeFilterLoader(data, model, (Continuation) completion);
    }
}
