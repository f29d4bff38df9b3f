/*
 * Wraps eight MutableLiveData holders for print settings behind read-only LiveData properties,
 * plus a mutable isPrinting flag. The constructor takes the mutable holders and stores each one
 * typed as LiveData. Code given a PrintState can therefore observe changes made through the
 * original holders but cannot set values through this type. equals, hashCode and toString all
 * cover the same nine properties.
 */
package com.pelrinia.printer.preview.vm

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelrinia.printer.preview.PrintMode
import print.paper.PaperSpec

class PrintState(
    printModeLiveData: MutableLiveData<PrintMode>,
    paperLiveData: MutableLiveData<PaperSpec?>,
    paperWidthLiveData: MutableLiveData<String?>,
    paperLengthLiveData: MutableLiveData<String?>,
    printBitmapListLiveData: MutableLiveData<List<Bitmap>?>,
    printCountLiveData: MutableLiveData<Int>,
    concentrationLiveData: MutableLiveData<Int>,
    addBorderLiveData: MutableLiveData<Boolean>
) {
    /**
     * Each property is the same object as its constructor argument, only typed as LiveData, so
     * updates made through the view model's holder reach observers of this property.
     */
    val printModeLiveData: LiveData<PrintMode> = printModeLiveData
    val paperLiveData: LiveData<PaperSpec?> = paperLiveData
    val paperWidthLiveData: LiveData<String?> = paperWidthLiveData
    val paperLengthLiveData: LiveData<String?> = paperLengthLiveData
    val printBitmapListLiveData: LiveData<List<Bitmap>?> = printBitmapListLiveData
    val printCountLiveData: LiveData<Int> = printCountLiveData
    val concentrationLiveData: LiveData<Int> = concentrationLiveData
    val addBorderLiveData: LiveData<Boolean> = addBorderLiveData
    /**
     * The only property that can be reassigned after construction.
     */
    var isPrinting: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrintState) return false

        // Each holder is compared with its own equals rather than by its current value, so the
        // data held inside is never read here.
        if (printModeLiveData != other.printModeLiveData) return false
        if (paperLiveData != other.paperLiveData) return false
        if (paperWidthLiveData != other.paperWidthLiveData) return false
        if (paperLengthLiveData != other.paperLengthLiveData) return false
        if (printBitmapListLiveData != other.printBitmapListLiveData) return false
        if (printCountLiveData != other.printCountLiveData) return false
        if (concentrationLiveData != other.concentrationLiveData) return false
        if (addBorderLiveData != other.addBorderLiveData) return false
        if (isPrinting != other.isPrinting) return false

        return true
    }

    /**
     * Combines the same nine properties as equals with the usual 31 multiplier, so equal states
     * give equal hashes. Because isPrinting is included, changing it while a state is a key in a
     * hash map or set makes it unfindable there.
     */
    override fun hashCode(): Int {
        var result = printModeLiveData.hashCode()
        result = 31 * result + paperLiveData.hashCode()
        result = 31 * result + paperWidthLiveData.hashCode()
        result = 31 * result + paperLengthLiveData.hashCode()
        result = 31 * result + printBitmapListLiveData.hashCode()
        result = 31 * result + printCountLiveData.hashCode()
        result = 31 * result + concentrationLiveData.hashCode()
        result = 31 * result + addBorderLiveData.hashCode()
        result = 31 * result + isPrinting.hashCode()
        return result
    }

    override fun toString(): String {
        return "State(printModeLD=" + this.printModeLiveData + ", paperLD=" + this.paperLiveData + ", paperWidthLD=" + this.paperWidthLiveData + ", paperLengthLD=" + this.paperLengthLiveData + ", printBitmapListLD=" + this.printBitmapListLiveData + ", printCountLD=" + this.printCountLiveData + ", concentrationLD=" + this.concentrationLiveData + ", addBorderLD=" + this.addBorderLiveData + ", isPrinting=" + this.isPrinting + ")"
    }
}
