/*
 * Rebuilds a Firebase Timestamp from a Parcel for Android's Parcelable machinery.
 */
package app.firebase

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.Timestamp

class TimestampCreator : Parcelable.Creator<Timestamp> {

    override fun createFromParcel(source: Parcel): Timestamp {
        // The long is read before the int, so the writer must use the same order.
        val timestampMs = source.readLong()
        val nanos = source.readInt()
        return Timestamp(timestampMs, nanos)
    }

    override fun newArray(size: Int): Array<Timestamp?> {
        return arrayOfNulls<Timestamp>(size)
    }
}
