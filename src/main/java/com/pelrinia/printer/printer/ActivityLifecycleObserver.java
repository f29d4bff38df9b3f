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
    void onActivityCreated(Activity activity, Bundle bundle);

    /**
     * Called when an activity has been [Activity.onDestroy].
     */
    @Override
    void onActivityDestroyed(Activity activity);

    /**
     * Called when an activity is no longer visible to the user.
     */
    @Override
    void onActivityStopped(Activity activity);

    /**
     * Called when an activity has been [Activity.onSaveInstanceState].
     */
    @Override
    void onActivitySaveInstanceState(Activity activity, Bundle bundle);

    /**
     * Called when an activity is becoming visible to the user.
     */
    @Override
    void onActivityStarted(Activity activity);
}
