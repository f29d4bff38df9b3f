/*
 * Holds image source and selection state, plus a shapeOval value that is set once.
 */
package com.pelrinia.printer.label.bean

data class ShapeItem(var imgSrc: Int, var  isSelect : Boolean,val shapeOval : Int)
