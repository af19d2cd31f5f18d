/*
 * Exposes user settings kept in the repository's shared preferences: the policy-accepted flag, the
 * camera tip flag and the language code. Each getter creates a new LiveData, launches a coroutine
 * in the view model scope on the IO dispatcher to read the value, and returns the LiveData at
 * once, so observers get a value only after the read posts it. Each setter shares its getter's
 * name but takes a value, and it launches a coroutine that writes with apply.
 */
package com.valsanor.timewarp.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.support.TrendingDataSource;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import com.valsanor.timewarp.base.BaseViewModel;
import com.valsanor.timewarp.model.dto.LanguageDto;

import java.util.Locale;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class UserSettingViewModel extends BaseViewModel {

    /**
     * Package-private so the loader classes in this package can read its preferences directly.
     */
    final TrendingDataSource sharedPrefRepository;
    /**
     * The language LiveData is created once, on first access, by LanguageLiveDataFactory and
     * reused after that.
     */
    private final Lazy languageSettingLiveData$delegate;

    public UserSettingViewModel(TrendingDataSource sharedPrefRepository) {
        super();
        Intrinsics.checkNotNullParameter(sharedPrefRepository, "sharedPrefRepository");
        this.sharedPrefRepository = sharedPrefRepository;
        this.languageSettingLiveData$delegate = LazyKt.lazy(LanguageLiveDataFactory.INSTANCE);
    }

    public final MutableLiveData<LanguageDto> getLanguageSettingLiveData() {
        Lazy delegate = this.languageSettingLiveData$delegate;
        // Returns the same MutableLiveData on every call, unlike getCurrentLanguage, which makes a
        // new one each time.
        return (MutableLiveData) delegate.getValue();
    }

    /**
     * Each call starts its own read, so calling twice gives two separate LiveData objects, each
     * posted once.
     */
    public final LiveData<Boolean> isPolicyAccepted() {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        // The loader holds this call's LiveData; launch uses create to make the running copy, so
        // the null continuation here is never resumed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PolicyAcceptedLoader(data, this, null));
        return data;
    }

    public final LiveData<Boolean> isShowTipTypeFilter() {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        // Same flow as the policy read, but for the camera tip flag, which defaults to true.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new TipTypeFilterLoader(data, this, null));
        return data;
    }

    public final LiveData<LanguageDto> getCurrentLanguage() {
        MutableLiveData<LanguageDto> data = new MutableLiveData<>();
        @DebugMetadata(c = "com.valsanor.timewarp.ui.viewmodel.UserSettingViewModel$getCurrentLanguage$1", f = "UserSettingViewModel.kt", l = {}, m = "invokeSuspend")
        final class CurrentLanguageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
            CurrentLanguageLoader(Continuation completion) {
                super(2, completion);
            }

            // Runs the body straight away on a fresh instance and passes Unit as the result.
            @Override
            public Object invoke(Object scope, Object completion) {
                CurrentLanguageLoader next = new CurrentLanguageLoader((Continuation) completion);
                Unit unit = Unit.INSTANCE;
                next.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                // Falls back to the device language when nothing was saved
                String code = UserSettingViewModel.this.sharedPrefRepository.preferences.getString("language",
                        Locale.getDefault().getLanguage());
                // Linear search of the enum values for the entry whose code equals the stored or
                // default code. It stops at index 56 and yields null when nothing matched, for
                // example a device language with no entry.
                LanguageDto[] languages = LanguageDto.values();
                int i = 0;
                LanguageDto language;
                while (true) {
                    if (i >= 56) {
                        language = null;
                        break;
                    }
                    language = languages[i];
                    // Exact, case-sensitive match, so "en" does not match "EN".
                    if (Intrinsics.areEqual(language.getCode(), code)) {
                        break;
                    }
                    i++;
                }
                // Observers receive null when no entry matched the code.
                data.postValue(language);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new CurrentLanguageLoader((Continuation) completion);
            }
        }
        // Each call launches its own loader, which posts to this call's LiveData.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CurrentLanguageLoader(null));
        return data;
    }

    /**
     * Shares its name with the getter but saves the flag instead of reading it.
     */
    public final void isPolicyAccepted(boolean value) {
        @DebugMetadata(c = "com.valsanor.timewarp.ui.viewmodel.UserSettingViewModel$isPolicyAccepted$2", f = "UserSettingViewModel.kt", l = {}, m = "invokeSuspend")
        final class PolicyAcceptedSaver extends SuspendLambda implements Function2<Object, Object, Object> {
            PolicyAcceptedSaver(Continuation completion) {
                super(2, completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                PolicyAcceptedSaver next = new PolicyAcceptedSaver((Continuation) completion);
                Unit unit = Unit.INSTANCE;
                next.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                TrendingDataSource repository = UserSettingViewModel.this.sharedPrefRepository;
                // apply updates the in-memory preferences at once and writes to disk
                // asynchronously, so no result or error comes back.
                repository.preferences.edit().putBoolean("policyOpenApp", value).apply();
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object other, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new PolicyAcceptedSaver((Continuation) completion);
            }
        }
        // Returns nothing, so callers cannot tell when the write has happened.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PolicyAcceptedSaver(null));
    }

    public final void isShowTipTypeFilter(boolean value) {
        @DebugMetadata(c = "com.valsanor.timewarp.ui.viewmodel.UserSettingViewModel$isShowTipTypeFilter$2", f = "UserSettingViewModel.kt", l = {}, m = "invokeSuspend")
        final class TipTypeFilterSaver extends SuspendLambda implements Function2<Object, Object, Object> {
            TipTypeFilterSaver(Continuation completion) {
                super(2, completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                TipTypeFilterSaver next = new TipTypeFilterSaver((Continuation) completion);
                Unit unit = Unit.INSTANCE;
                next.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                TrendingDataSource repository = UserSettingViewModel.this.sharedPrefRepository;
                // Saving false keeps the tip hidden on later reads, because the default of true
                // applies only when the key is absent.
                repository.preferences.edit().putBoolean("cameraTip", value).apply();
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object other, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new TipTypeFilterSaver((Continuation) completion);
            }
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new TipTypeFilterSaver(null));
    }

    public final void setCurrentLanguage(LanguageDto language) {
        // A null language fails here on the caller's thread, before anything is launched.
        Intrinsics.checkNotNullParameter(language, "language");
        @DebugMetadata(c = "com.valsanor.timewarp.ui.viewmodel.UserSettingViewModel$setCurrentLanguage$1", f = "UserSettingViewModel.kt", l = {}, m = "invokeSuspend")
        final class LanguageSaver extends SuspendLambda implements Function2<Object, Object, Object> {
            LanguageSaver(Continuation completion) {
                super(2, completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                LanguageSaver next = new LanguageSaver((Continuation) completion);
                Unit unit = Unit.INSTANCE;
                next.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                TrendingDataSource repository = UserSettingViewModel.this.sharedPrefRepository;
                String code = language.getCode();
                // Stores only the code; getCurrentLanguage maps it back by searching the enum for
                // the same code.
                repository.preferences.edit().putString("language", code).apply();
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new LanguageSaver((Continuation) completion);
            }
        }
        // The saver captures the language, so each call writes the value it was given.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LanguageSaver(null));
    }
}
