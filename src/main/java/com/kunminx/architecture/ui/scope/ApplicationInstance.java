/*
 * Acts as the one app-wide ViewModelStoreOwner: the private constructor leaves INSTANCE as the
 * only object, and its store is created on first request.
 */
package com.kunminx.architecture.ui.scope;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

//viewModel 在app 范围注入
public class ApplicationInstance implements ViewModelStoreOwner {
    public ViewModelStore viewModelStore;
    @Override
    public final ViewModelStore getViewModelStore() {
        // The store is built on the first call and then reused, so every caller gets the same
        // ViewModelStore.
        if (viewModelStore == null) {
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }

    private ApplicationInstance() {
    }

    public final static ApplicationInstance INSTANCE = new ApplicationInstance();
}
