package app.bluetooth

/**
 * Pairs a model name with its print head width in dots; holds no logic.
 */
class DeviceModelInfo(val model: String, val width: Int)
