package com.pelrinia.printer.preview.view.widget

import java.util.Comparator

/**
 * Kinds 0 to 2 call target as a (T, T) -> Number and cut the result to Int. A result of 0.7
 * becomes 0, which counts as equal.
 */
class ComparatorProxy<T>(private val target:Any?,private val kind:Int):Comparator<T>{
    @Suppress("UNCHECKED_CAST")
    override fun compare(o1: T, o2: T): Int {
        when(kind){
            1-> return (target as (T, T) -> Number).invoke(o1,o2).toInt()
            0-> return (target as (T, T) -> Number).invoke(o1, o2).toInt()
            else->return (target as (T, T) -> Number).invoke(o1, o2).toInt()
        }
    }
}
