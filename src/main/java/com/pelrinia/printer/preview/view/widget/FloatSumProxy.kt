/*
 * Both kinds return u + t as a Float cast to T, so inputs that are not Float throw
 * ClassCastException.
 */
package com.pelrinia.printer.preview.view.widget

import java.util.function.BinaryOperator

class FloatSumProxy<T>(private val kind:Int):BinaryOperator<T>{
   @Suppress("UNCHECKED_CAST")
   override fun apply(t: T, u: T): T {
       when(kind){
           1->return (u as Float + (t as Float)) as T
           else->return (u as Float + (t as Float))as T
       }
   }
}
