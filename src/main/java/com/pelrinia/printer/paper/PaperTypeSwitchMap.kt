package com.pelrinia.printer.paper

/**
 * Branch codes of the paper-type switches, indexed by Paper.Type ordinal:
 * 1 continuous, 0 gap (no branch), 3 black mark, 4 sheet-fed, 2 tattoo.
 */
object PaperTypeSwitchMap {
    @JvmField
    val typeCodes = intArrayOf(1, 0, 3, 4, 2)
}
