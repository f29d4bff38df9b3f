/*
 * Base activity that builds its view binding by reflection from the binding class its concrete
 * subclass names, shows it under a transparent status bar, and keeps a shared list of live
 * activities. The context is wrapped through AppGlobals.wrapContext before anything else runs.
 * onCreate calls the subclass hooks in a fixed order: initViewModel runs before mBinding exists,
 * and initDataBinding runs after mBinding is assigned but before setContentView. Each instance
 * joins ACTIVITY_LIST in onCreate and leaves it in onDestroy.
 */
package com.pelrinia.printer.base.ui

import globals.AppGlobals
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.kunminx.architecture.ui.scope.ApplicationInstance
import java.lang.reflect.ParameterizedType

abstract class ViewBindingActivity<B : ViewBinding> : AppCompatActivity() {
    open fun initViewModel() {}
    open fun initDataBinding() {}

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppGlobals.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        // Walk up to the direct subclass of ViewBindingActivity to read its binding type argument
        var superClass: Class<*> = javaClass
        // The loop stops at the class whose superclass is ViewBindingActivity. For example, with B
        // : A() and A : ViewBindingActivity<ActivityMainBinding>(), it moves from B to A and reads
        // ActivityMainBinding. If that class passes a type variable instead of a concrete binding
        // class, the cast to Class on the next lines fails.
        while (superClass.superclass != ViewBindingActivity::class.java) {
            superClass = superClass.superclass
        }
        val type = superClass.genericSuperclass as ParameterizedType
        val typeClass = type.actualTypeArguments[0] as Class<*>
        // This finds the static inflate(LayoutInflater) that generated binding classes declare,
        // which is why invoke takes null as the receiver.
        val method = typeClass.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java
        )
        mBinding = method.invoke(null, layoutInflater) as B
        // This is the first point where subclasses may touch mBinding. In initViewModel, mBinding
        // is still unset.
        initDataBinding()
        setContentView(mBinding.getRoot())
        // The flag is read only here, so a subclass must set it false before super.onCreate runs
        // for the change to take effect.
        if (mDefaultStatusBarEnable) {
            val window = window
            val decorView = window.decorView
            val option =
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            decorView.systemUiVisibility = option
            window.setStatusBarColor(Color.TRANSPARENT)
            // This assignment replaces the flags set a few lines above, so the final flags are
            // LIGHT_STATUS_BAR with LAYOUT_FULLSCREEN.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        ACTIVITY_LIST.add(this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any configuration change that carries a non-null locale rebuilds the activity, so the
        // new instance goes through attachBaseContext again.
        if (newConfig.locale != null) {
            recreate()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ACTIVITY_LIST.remove(this)
    }

    fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T {
        return ViewModelProvider(this).get(modelClass)
    }

    fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T {
        // ApplicationInstance.INSTANCE is the store owner here instead of this activity, so the
        // model's lifetime follows that owner rather than this screen.
        return ViewModelProvider(ApplicationInstance.INSTANCE).get(modelClass)
    }

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: B
    var mDefaultStatusBarEnable = true

    companion object {
        const val ACTION_TOKEN_BROADCAST = "ACTION_TOKEN_BROADCAST"

        @JvmField
        val ACTIVITY_LIST: MutableList<Activity> = ArrayList()
    }
}
