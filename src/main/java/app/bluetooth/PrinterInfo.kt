package app.bluetooth

/** What is known about the connected printer; the replies that PrinterUtil.parseInstruction reads fill it in. */
class PrinterInfo {
    var mac: String? = null
    var model: String? = null
    var firmwareVersion: String? = null
    var serialNumber: String? = null
    // -1 until the printer first reports its battery (ConnectCheckTimerTask waits for that reply)
    var battery = -1
    var isCoverOpen = false
    var isPaperOut = false
    var isOverheated = false
    var headLifted = false
    var blocked = false
    var powerOffTime = 0
    var printCount = 0
    var connected = false
    var isCoverDetectSupported = true
}
