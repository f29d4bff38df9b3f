package com.pelrinia.printer.printer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity生命周期监听事件
 */
public interface ActivityLifecycleObserver extends Application.ActivityLifecycleCallbacks {
    /**
     * Called when an activity has been [Activity.onCreate].
     */
    @Override
    default void onActivityCreated(Activity activity, Bundle bundle) {
    }

    /**
     * Called when an activity has been [Activity.onDestroy].
     */
    @Override
    default void onActivityDestroyed(Activity activity) {
    }

    /**
     * Called when an activity is no longer visible to the user.
     */
    @Override
    default void onActivityStopped(Activity activity) {
    }

    /**
     * Called when an activity has been [Activity.onSaveInstanceState].
     */
    @Override
    default void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    /**
     * Called when an activity is becoming visible to the user.
     */
    @Override
    default void onActivityStarted(Activity activity) {
    }
}
