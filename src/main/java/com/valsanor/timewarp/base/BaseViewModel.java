package com.valsanor.timewarp.base;

import androidx.lifecycle.ViewModel;

/**
 * The app's view models: each runs its work in its own viewModelScope.
 */
public abstract class BaseViewModel extends ViewModel {
}
