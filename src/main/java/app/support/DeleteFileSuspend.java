/*
 * Coroutine body that deletes one file path and reports through a Boolean LiveData. invoke and
 * create each build a fresh instance carrying the same path, LiveData and Context. invokeSuspend
 * then does one of two things: for a null path it posts TRUE at once, otherwise it passes a
 * one-element file list to FileBatchDeleter together with a DeleteCallback bound to the LiveData.
 */
package app.support;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.valsanor.timewarp.ui.viewmodel.LocalDataViewModel$deleteFile$1$1", f = "LocalDataViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteFileSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final String $filePath;
    public final MutableLiveData<Boolean> $resultLiveData;

    @Override
    public Object invoke(Object obj, Object continuation) {
        // Runs the body on a new instance rather than on this one, so repeated invocations do not
        // share coroutine state.
        return new DeleteFileSuspend(this.$filePath, this.$resultLiveData, this.$context, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Numbers.throwOnFailure(obj);
        // A null path counts as nothing to delete and is reported as success; postValue lets this
        // be called off the main thread.
        if (this.$filePath == null) {
            this.$resultLiveData.postValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        ArrayList fileList = CollectionsKt.arrayListOf(new File[]{new File(this.$filePath)});
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(fileList);
        // No value is posted here on this path; the outcome rests with DeleteCallback, which holds
        // the same LiveData.
        new FileBatchDeleter(this.$context).deleteFiles(arrayList, new DeleteCallback(this.$resultLiveData));
        return Unit.INSTANCE;
    }

    public DeleteFileSuspend(String str, MutableLiveData<Boolean> mutableLiveData, Context context, Continuation<? super DeleteFileSuspend> continuation) {
        // Arity 2 matches the Function2 interface this lambda implements.
        super(2, (Continuation) continuation);
        this.$filePath = str;
        this.$resultLiveData = mutableLiveData;
        this.$context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteFileSuspend(this.$filePath, this.$resultLiveData, this.$context, (Continuation<? super DeleteFileSuspend>) continuation);
    }
}
