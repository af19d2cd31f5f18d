/*
 * Returns a new, empty MutableLiveData on every call; its shared INSTANCE is the lazy initializer
 * for the language setting LiveData.
 */
package com.valsanor.timewarp.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LanguageLiveDataFactory extends Lambda implements Function0 {
    public static final LanguageLiveDataFactory INSTANCE = new LanguageLiveDataFactory();

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }

    public LanguageLiveDataFactory() {
        super(0);
    }
}
