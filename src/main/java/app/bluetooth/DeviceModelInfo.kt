package app.bluetooth

/**
 * Pairs a model name with an integer level; holds no logic.
 */
class DeviceModelInfo(val model: String, val level: Int)
