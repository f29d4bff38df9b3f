/*
 * Holds one language choice: its name, a mutable selection flag and an abbreviation.
 */
package com.pelrinia.printer.user.bean

data class LanguageItem(
	val name: String,
	var isSelect: Boolean,
	var abbreviation: String,
)
