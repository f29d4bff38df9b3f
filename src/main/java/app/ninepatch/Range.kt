package app.ninepatch

/** A stretchable span of a nine-patch, from [start] to [end] in pixels. */
class Range(val start: Int, val end: Int)
