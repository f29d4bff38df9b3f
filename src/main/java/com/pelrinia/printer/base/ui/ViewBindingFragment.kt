/*
 * Fragment counterpart of the activity base class. onCreate runs initViewModel, onCreateView
 * inflates the binding by reflection from the direct subclass's type argument and then runs
 * initDataBinding, and onDestroyView releases the binding. It also hands out view models scoped to
 * the activity, the fragment or the application owner, plus the NavController of the enclosing
 * host.
 */
package com.pelrinia.printer.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.kunminx.architecture.ui.scope.ApplicationInstance
import java.lang.reflect.ParameterizedType

abstract class ViewBindingFragment<B : ViewBinding> : Fragment() {
    open fun initViewModel() {}
    open fun initDataBinding() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Walk up to the direct subclass of ViewBindingFragment to read its binding type argument
        var superClass: Class<*> = javaClass
        while (superClass.superclass != ViewBindingFragment::class.java) {
            superClass = superClass.superclass
        }
        val type = superClass.genericSuperclass as ParameterizedType
        val typeClass = type.actualTypeArguments[0] as Class<*>
        // The lookup must match inflate(LayoutInflater, ViewGroup, boolean) exactly.
        // javaPrimitiveType supplies the primitive boolean class, not java.lang.Boolean.
        val method = typeClass.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // false keeps inflate from attaching the view, because the fragment manager adds the
        // returned root to the container itself.
        mBinding = method.invoke(null, inflater, container, false) as B
        initDataBinding()
        return mBinding!!.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so dropping the
        // binding releases view references. mBinding!! used after this point throws.
        mBinding = null
    }

    fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T {
        return ViewModelProvider(requireActivity()).get(modelClass)
    }

    fun <T : ViewModel> getFragmentScopeViewModel(modelClass: Class<T>): T {
        return ViewModelProvider(this).get(modelClass)
    }

    fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T {
        return ViewModelProvider(ApplicationInstance.INSTANCE).get(modelClass)
    }

    open fun nav(): NavController {
        // Throws IllegalStateException if this fragment is not hosted under a NavHostFragment.
        return NavHostFragment.findNavController(this)
    }

    var mBinding: B? = null
}
