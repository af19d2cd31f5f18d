package app.support;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The deleter's callback in LocalDataViewModel.deleteFile: once the file is handled, posts true.
 */
public final class DeleteCallback implements Function2<String, Boolean, Unit> {
    public final MutableLiveData<Boolean> resultLiveData;

    public DeleteCallback(MutableLiveData<Boolean> resultLiveData) {
        this.resultLiveData = resultLiveData;
    }

    @Override
    public Unit invoke(String path, Boolean deleted) {
        resultLiveData.postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
