package com.pelrinia.printer.paper.model.entity

/**
 * The paper a printer takes. Type order is the paper-type number sent to the printer (0 to 4).
 */
class Paper private constructor() {
    enum class Type { CONTINUOUS, GAP, BLACK_MARK, SHEET_FED, TATTOO }
}
