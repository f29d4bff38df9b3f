package com.pelrinia.printer.preview.view.widget

import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.internal.compat.workaround.SurfaceSorter
import java.util.Comparator

/**
 * Kinds 0 to 2 call target as a (T, T) -> Number and cut the result to Int. A result of 0.7
 * becomes 0, which counts as equal. Other kinds delegate to SurfaceSorter.
 */
class ComparatorProxy<T>(private val target:Any?,private val kind:Int):Comparator<T>{
    @Suppress("UNCHECKED_CAST")
    override fun compare(o1: T, o2: T): Int {
        when(kind){
            1-> return (target as (T, T) -> Number).invoke(o1,o2).toInt()
            0-> return (target as (T, T) -> Number).invoke(o1, o2).toInt()
            2->return (target as (T, T) -> Number).invoke(o1, o2).toInt()
            else->return SurfaceSorter.a(target as SurfaceSorter, o1 as SessionConfig.OutputConfig, o2 as SessionConfig.OutputConfig)
        }
    }
}
