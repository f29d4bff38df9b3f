/*
 * Groups unrelated helpers in the companion of an abstract message-handler base: Firebase event
 * logging, fixed-width 256-bit unsigned arithmetic, a Parcel encoding with tagged, length-prefixed
 * fields, UI setup for locale and a banner, and a parser for printer status records. The
 * arithmetic treats an IntArray as eight little-endian 32-bit limbs (index 0 least significant) or
 * a LongArray as four 64-bit limbs, writes double-width products into 16 ints, and passes carries
 * and borrows between limbs through a Long. Each variable-length Parcel field is framed by
 * beginVariableData before its payload and finishHeader after it, and the position returned by the
 * first must be passed to the second. parseInstruction consumes one record from a byte buffer,
 * updates the InstructionPrinter's cached state, callbacks and listener, and returns the next
 * offset so a caller can step through a buffer. mFirebaseAnalytics is shared state and must be
 * assigned before either logging call runs.
 */
package com.bumptech.glide

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import app.bluetooth.connection.InstructionPrinter
import com.zhpan.bannerview.BannerViewPager.OnPageClickListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.zhpan.bannerview.BannerViewPager
import com.pelrinia.printer.begin.adapter.TutorialBannerAdapter
import com.pelrinia.printer.R
import com.pelrinia.printer.begin.ui.MainActivity
import com.pelrinia.printer.printer.PrinterStateListenerImpl
import com.caverock.androidsvg.TextContainer
import java.math.BigInteger
import java.nio.ByteBuffer
import kotlin.math.abs

/**
 * Instances only supply onMessage and accepts; every helper below sits in the companion and is
 * called without an instance.
 */
abstract class PrinterUtil {
    /**
     * Each subclass decides how to handle the message, which may be null.
     */
    abstract fun onMessage(
        message: String?
    )

    /**
     * By default every TextContainer is accepted; a subclass overrides this to narrow which
     * containers it handles.
     */
    open fun accepts(textContainer: TextContainer): Boolean {
        return true
    }

    companion object {
        /**
         * Shared by logEvent and logEventWithParams; because it is lateinit, logging before it is
         * assigned throws UninitializedPropertyAccessException.
         */
        lateinit var mFirebaseAnalytics: FirebaseAnalytics
        var scaledDensity = 0f
        var density = 0f

        /**
         * Builds an explicit Intent for MainActivity and starts it from the given context with no
         * extras or flags.
         */
        fun startMainActivity(context: Context): Unit {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Logs the event with no parameters by passing a null Bundle.
         */
        fun logEvent(event: String) {
            mFirebaseAnalytics.logEvent(event, null)
        }

        /**
         * Copies the map into a Bundle by the runtime type of each value: String, Int, Boolean,
         * Double, Float, Long and Bundle are kept, any other value, including null, is silently
         * left out, and the event is logged even if the Bundle ends up empty.
         */
        fun logEventWithParams(event: String, params: Map<*, *>) {
            val bundle = Bundle()
            for ((rawKey, value) in params) {
                // Every key is cast to String, so a map with a non-String key throws
                // ClassCastException before anything is logged.
                val key = rawKey as String
                if (value is String) {
                    var s: String = value
                    // A string longer than 90 chars is cut to the text between the first and
                    // second "/public". With no "/public", the string is kept whole.
                    if (s.isNotEmpty() && s.length > 90) {
                        // Example: a long value "host/public/img/x.png/public" splits into "host",
                        // "/img/x.png" and "", and "/img/x.png" is kept; with a single "/public"
                        // everything after it is kept, and the result may still be longer than 90
                        // chars.
                        s = s.split("/public").getOrElse(1) { s }
                    }
                    bundle.putString(key, s)
                } else if (value is Int) {
                    bundle.putInt(key, value)
                } else if (value is Boolean) {
                    bundle.putBoolean(key, value)
                } else if (value is Double) {
                    bundle.putDouble(key, value)
                } else if (value is Float) {
                    bundle.putFloat(key, value)
                } else if (value is Long) {
                    bundle.putLong(key, value)
                } else if (value is Bundle) {
                    bundle.putBundle(key, value)
                }
            }
            mFirebaseAnalytics.logEvent(event, bundle)
        }

        /**
         * Writes the 512-bit square of the 256-bit x into zz[0..15]; zz is output only, since
         * every word is written before it is read. The loop stores each diagonal square x[i]*x[i],
         * for i from 7 down to 1, halved, that is shifted right one bit across the pair zz[2i],
         * zz[2i+1], carrying the bit each square drops into the top of the pair below. The block
         * after it adds every cross product x[i]*x[j] with j < i once, then shifts all words left
         * one bit, which doubles the cross products and restores the squares.
         */
        fun square(x: IntArray, zz: IntArray) {
            val x0 = x[0].toLong() and 0xffffffffL
            var j = 16
            // Holds the low word of the previous square; only its bit 0 is used, shifted into bit
            // 31 of the next word down.
            var carry = 0
            var i = 7
            while (true) {
                val next = i - 1
                val xi = x[i].toLong() and 0xffffffffL
                val p = xi * xi
                zz[j - 1] = (carry shl 31) or (p ushr 33).toInt()
                j -= 2
                zz[j] = (p ushr 1).toInt()
                carry = p.toInt()
                // Reached once the square of x[1] is stored and j is 2; the rest finishes x[0] and
                // all cross products in one straight pass.
                if (next <= 0) {
                    val p0 = x0 * x0
                    zz[0] = p0.toInt()
                    val x1 = x[1].toLong() and 0xffffffffL
                    val zz2 = zz[2].toLong() and 0xffffffffL
                    // s1 is the halved word 1, made of the upper part of x0*x0 plus the bit
                    // dropped from x1's square, plus the first cross product x1*x0.
                    val s1 = ((p0 ushr 33) or ((carry shl 31).toLong() and 0xffffffffL)) + x1 * x0
                    val w1 = s1.toInt()
                    // Doubling w1 brings bits 33..63 of p0 back into word 1; bit 32, lost to the
                    // halving, is restored as bit 0 here, while zz[0] already holds p0's low word
                    // unhalved.
                    zz[1] = (w1 shl 1) or ((p0 ushr 32).toInt() and 1)
                    val x2 = x[2].toLong() and 0xffffffffL
                    val zz3 = zz[3]
                    val zz4 = zz[4].toLong() and 0xffffffffL
                    val s2 = zz2 + (s1 ushr 32) + x2 * x0
                    val w2 = s2.toInt()
                    zz[2] = (w2 shl 1) or (w1 ushr 31)
                    // From here each mulAdd adds one cross product to the carry of the same chain
                    // and the column's pending sum; its low word feeds a later column and its high
                    // word the next product in the chain.
                    val m0 = mulAdd(x2, x1, s2 ushr 32, zz3.toLong() and 0xffffffffL)
                    val acc4 = zz4 + (m0 ushr 32)
                    val x3 = x[3].toLong() and 0xffffffffL
                    val acc5 = (zz[5].toLong() and 0xffffffffL) + (acc4 ushr 32)
                    val acc6 = (zz[6].toLong() and 0xffffffffL) + (acc5 ushr 32)
                    val s3 = x3 * x0 + (m0 and 0xffffffffL)
                    val w3 = s3.toInt()
                    // Every final word is (w shl 1) or (lower w ushr 31): the one-bit left shift
                    // that doubles the accumulated value, with the top bit of the word below
                    // moving in.
                    zz[3] = (w3 shl 1) or (w2 ushr 31)
                    val m1 = mulAdd(x3, x1, s3 ushr 32, acc4 and 0xffffffffL)
                    val m2 = mulAdd(x3, x2, m1 ushr 32, acc5 and 0xffffffffL)
                    val sum6 = acc6 + (m2 ushr 32)
                    val x4 = x[4].toLong() and 0xffffffffL
                    val acc7 = (zz[7].toLong() and 0xffffffffL) + (sum6 ushr 32)
                    val acc8 = (zz[8].toLong() and 0xffffffffL) + (acc7 ushr 32)
                    val s4 = x4 * x0 + (m1 and 0xffffffffL)
                    val w4 = s4.toInt()
                    zz[4] = (w3 ushr 31) or (w4 shl 1)
                    val m3 = mulAdd(x4, x1, s4 ushr 32, m2 and 0xffffffffL)
                    val m4 = mulAdd(x4, x2, m3 ushr 32, sum6 and 0xffffffffL)
                    val m5 = mulAdd(x4, x3, m4 ushr 32, acc7 and 0xffffffffL)
                    val sum8 = acc8 + (m5 ushr 32)
                    val x5 = x[5].toLong() and 0xffffffffL
                    val acc9 = (zz[9].toLong() and 0xffffffffL) + (sum8 ushr 32)
                    val acc10 = (zz[10].toLong() and 0xffffffffL) + (acc9 ushr 32)
                    val s5 = x5 * x0 + (m3 and 0xffffffffL)
                    val w5 = s5.toInt()
                    zz[5] = (w5 shl 1) or (w4 ushr 31)
                    val m6 = mulAdd(x5, x1, s5 ushr 32, m4 and 0xffffffffL)
                    val m7 = mulAdd(x5, x2, m6 ushr 32, m5 and 0xffffffffL)
                    val m8 = mulAdd(x5, x3, m7 ushr 32, sum8 and 0xffffffffL)
                    val m9 = mulAdd(x5, x4, m8 ushr 32, acc9 and 0xffffffffL)
                    val sum10 = acc10 + (m9 ushr 32)
                    val x6 = x[6].toLong() and 0xffffffffL
                    val acc11 = (zz[11].toLong() and 0xffffffffL) + (sum10 ushr 32)
                    val acc12 = (zz[12].toLong() and 0xffffffffL) + (acc11 ushr 32)
                    val s6 = x6 * x0 + (m6 and 0xffffffffL)
                    val w6 = s6.toInt()
                    zz[6] = (w5 ushr 31) or (w6 shl 1)
                    val m10 = mulAdd(x6, x1, s6 ushr 32, m7 and 0xffffffffL)
                    val m11 = mulAdd(x6, x2, m10 ushr 32, m8 and 0xffffffffL)
                    val m12 = mulAdd(x6, x3, m11 ushr 32, m9 and 0xffffffffL)
                    val m13 = mulAdd(x6, x4, m12 ushr 32, sum10 and 0xffffffffL)
                    val m14 = mulAdd(x6, x5, m13 ushr 32, acc11 and 0xffffffffL)
                    val sum12 = acc12 + (m14 ushr 32)
                    val x7 = x[7].toLong() and 0xffffffffL
                    val acc13 = (zz[13].toLong() and 0xffffffffL) + (sum12 ushr 32)
                    val zz14 = zz[14]
                    val s7 = x0 * x7 + (m10 and 0xffffffffL)
                    val w7 = s7.toInt()
                    zz[7] = (w6 ushr 31) or (w7 shl 1)
                    val m15 = mulAdd(x7, x1, s7 ushr 32, m11 and 0xffffffffL)
                    val m16 = mulAdd(x7, x2, m15 ushr 32, m12 and 0xffffffffL)
                    val m17 = mulAdd(x7, x3, m16 ushr 32, m13 and 0xffffffffL)
                    val m18 = mulAdd(x7, x4, m17 ushr 32, m14 and 0xffffffffL)
                    val m19 = mulAdd(x7, x5, m18 ushr 32, sum12 and 0xffffffffL)
                    val m20 = mulAdd(x7, x6, m19 ushr 32, 0xffffffffL and acc13)
                    // Column 14 collects the stored halved word plus the carries from both chains;
                    // its high part is added into zz[15].
                    val sum14 = (zz14.toLong() and 0xffffffffL) + (acc13 ushr 32) + (m20 ushr 32)
                    val w8 = m15.toInt()
                    zz[8] = (w8 shl 1) or (w7 ushr 31)
                    val w9 = m16.toInt()
                    zz[9] = (w8 ushr 31) or (w9 shl 1)
                    val w10 = m17.toInt()
                    zz[10] = (w9 ushr 31) or (w10 shl 1)
                    val w11 = m18.toInt()
                    zz[11] = (w10 ushr 31) or (w11 shl 1)
                    val w12 = m19.toInt()
                    zz[12] = (w11 ushr 31) or (w12 shl 1)
                    val w13 = m20.toInt()
                    zz[13] = (w12 ushr 31) or (w13 shl 1)
                    val w14 = sum14.toInt()
                    zz[14] = (w13 ushr 31) or (w14 shl 1)
                    // The bit shifted out of zz[15] is dropped, which loses nothing because the
                    // square of a 256-bit value fits in 512 bits.
                    zz[15] = ((zz[15] + (sum14 ushr 32).toInt()) shl 1) or (w14 ushr 31)
                    return
                }
                i = next
            }
        }

        /**
         * Computes z = x - y over limbs 0..7 and returns the borrow out of the top limb as 0 or
         * -1; c shr 32 is an arithmetic shift, so a negative difference passes -1 down to the next
         * limb. Example: x = 0, y = 1 makes every z word 0xFFFFFFFF and returns -1. z may be the
         * same array as x or y, because each limb is read before it is written.
         */
        fun sub(x: IntArray, y: IntArray, z: IntArray): Int {
            var c = (x[0].toLong() and 0xffffffffL) - (y[0].toLong() and 0xffffffffL)
            z[0] = c.toInt()
            c = (x[1].toLong() and 0xffffffffL) - (y[1].toLong() and 0xffffffffL) + (c shr 32)
            z[1] = c.toInt()
            c = (x[2].toLong() and 0xffffffffL) - (y[2].toLong() and 0xffffffffL) + (c shr 32)
            z[2] = c.toInt()
            c = (x[3].toLong() and 0xffffffffL) - (y[3].toLong() and 0xffffffffL) + (c shr 32)
            z[3] = c.toInt()
            c = (x[4].toLong() and 0xffffffffL) - (y[4].toLong() and 0xffffffffL) + (c shr 32)
            z[4] = c.toInt()
            c = (x[5].toLong() and 0xffffffffL) - (y[5].toLong() and 0xffffffffL) + (c shr 32)
            z[5] = c.toInt()
            c = (x[6].toLong() and 0xffffffffL) - (y[6].toLong() and 0xffffffffL) + (c shr 32)
            z[6] = c.toInt()
            c = (x[7].toLong() and 0xffffffffL) - (y[7].toLong() and 0xffffffffL) + (c shr 32)
            z[7] = c.toInt()
            return (c shr 32).toInt()
        }

        /**
         * z[0..7] = x from xOff - y from yOff, modulo 2^256. The final borrow is dropped, so x must not
         * be smaller than y, which diff ensures by comparing first.
         */
        fun subWithOffsets(x: IntArray, xOff: Int, y: IntArray, yOff: Int, z: IntArray) {
            // Uses the same signed borrow chain as sub; the result always starts at z[0], whatever
            // the offsets are.
            var c = (x[xOff].toLong() and 0xffffffffL) - (y[yOff].toLong() and 0xffffffffL)
            z[0] = c.toInt()
            c = (x[xOff + 1].toLong() and 0xffffffffL) - (y[yOff + 1].toLong() and 0xffffffffL) + (c shr 32)
            z[1] = c.toInt()
            c = (x[xOff + 2].toLong() and 0xffffffffL) - (y[yOff + 2].toLong() and 0xffffffffL) + (c shr 32)
            z[2] = c.toInt()
            c = (x[xOff + 3].toLong() and 0xffffffffL) - (y[yOff + 3].toLong() and 0xffffffffL) + (c shr 32)
            z[3] = c.toInt()
            c = (x[xOff + 4].toLong() and 0xffffffffL) - (y[yOff + 4].toLong() and 0xffffffffL) + (c shr 32)
            z[4] = c.toInt()
            c = (x[xOff + 5].toLong() and 0xffffffffL) - (y[yOff + 5].toLong() and 0xffffffffL) + (c shr 32)
            z[5] = c.toInt()
            c = (x[xOff + 6].toLong() and 0xffffffffL) - (y[yOff + 6].toLong() and 0xffffffffL) + (c shr 32)
            z[6] = c.toInt()
            z[7] = ((x[xOff + 7].toLong() and 0xffffffffL) - (y[yOff + 7].toLong() and 0xffffffffL) + (c shr 32)).toInt()
        }

        // z = z - x
        fun subFrom(x: IntArray, z: IntArray) {
            var c = (z[0].toLong() and 0xffffffffL) - (x[0].toLong() and 0xffffffffL)
            z[0] = c.toInt()
            c = (z[1].toLong() and 0xffffffffL) - (x[1].toLong() and 0xffffffffL) + (c shr 32)
            z[1] = c.toInt()
            c = (z[2].toLong() and 0xffffffffL) - (x[2].toLong() and 0xffffffffL) + (c shr 32)
            z[2] = c.toInt()
            c = (z[3].toLong() and 0xffffffffL) - (x[3].toLong() and 0xffffffffL) + (c shr 32)
            z[3] = c.toInt()
            c = (z[4].toLong() and 0xffffffffL) - (x[4].toLong() and 0xffffffffL) + (c shr 32)
            z[4] = c.toInt()
            c = (z[5].toLong() and 0xffffffffL) - (x[5].toLong() and 0xffffffffL) + (c shr 32)
            z[5] = c.toInt()
            c = (z[6].toLong() and 0xffffffffL) - (x[6].toLong() and 0xffffffffL) + (c shr 32)
            z[6] = c.toInt()
            // The borrow out of this top limb is discarded, so if x is larger than z the result
            // wraps modulo 2^256.
            z[7] = ((z[7].toLong() and 0xffffffffL) - (0xffffffffL and x[7].toLong()) + (c shr 32)).toInt()
        }

        /**
         * With all four inputs below 2^32 the sum is at most (2^32-1)^2 + 2(2^32-1) = 2^64 - 1,
         * which fits a Long read as unsigned; callers take the high word with ushr 32 for that
         * reason.
         */
        private fun mulAdd(x: Long, y: Long, a: Long, b: Long): Long = x * y + a + b

        /**
         * Limb i is written big-endian at byte (7 - i) * 4, so limb 7 leads the array. Zero limbs
         * are skipped because a new array is already zero. Example: x[0] = 1 and x[1] = 2 give
         * trailing bytes 00000002 00000001, the value 2^33 + 1.
         */
        fun toBigInteger(x: IntArray): BigInteger {
            val bs = ByteArray(32)
            for (i in 0 until 8) {
                val xi = x[i]
                if (xi != 0) {
                    ByteBuffer.wrap(bs).putInt((7 - i) shl 2, xi)
                }
            }
            // Signum 1 reads the bytes as unsigned, so a top limb with its high bit set still
            // gives a positive value.
            return BigInteger(1, bs)
        }

        /**
         * Same layout for four 64-bit limbs, with limb i at byte (3 - i) * 8.
         */
        fun toBigInteger64(x: LongArray): BigInteger {
            val bs = ByteArray(32)
            for (i in 0 until 4) {
                val xi: Long = x[i]
                if (xi != 0L) {
                    ByteBuffer.wrap(bs).putLong((3 - i) shl 3, xi)
                }
            }
            return BigInteger(1, bs)
        }

        /**
         * A null Bundle writes nothing at all, so the field is absent rather than marked as null;
         * otherwise the Bundle is framed by a variable-length header whose length is patched after
         * it is written.
         */
        fun writeBundle(
            dest: Parcel, index: Int,
            val1: Bundle?
        ) {
            if (val1 == null) {
                return
            } else {
                val start = beginVariableData(dest, index)
                dest.writeBundle(val1)
                finishHeader(dest, start)
            }
        }

        /**
         * Same framing as writeBundle, with the binder written through writeStrongBinder; null is
         * omitted.
         */
        fun writeIBinder(
            dest: Parcel, index: Int,
            val1: IBinder?
        ) {
            if (val1 == null) {
                return
            } else {
                val start = beginVariableData(dest, index)
                dest.writeStrongBinder(val1)
                finishHeader(dest, start)
            }
        }

        /**
         * Same framing around Parcel.writeIntArray; a null array is omitted.
         */
        fun writeIntArray(
            dest: Parcel,
            index: Int,
            val1: IntArray?
        ) {
            if (val1 == null) {
                return
            } else {
                val start = beginVariableData(dest, index)
                dest.writeIntArray(val1)
                finishHeader(dest, start)
            }
        }

        /**
         * A Long has a fixed size, so one header word carries the index and the size 8 and no
         * length is patched afterwards; exactly 8 bytes follow it.
         */
        fun writeLongObject(
            dest: Parcel, index: Int,
            val1: Long?
        ) {
            if (val1 == null) {
                return
            } else {
                writeHeader(dest, index, 8)
                dest.writeLong(val1)
            }
        }

        /**
         * The Parcelable writes its own payload with the caller's flags; the header then records
         * how many bytes writeToParcel produced.
         */
        fun writeParcelable(
            parcel: Parcel,
            index: Int,
            value: Parcelable?,
            flags: Int
        ) {
            if (value == null) {
                return
            } else {
                val start = beginVariableData(parcel, index)
                value.writeToParcel(parcel, flags)
                finishHeader(parcel, start)
            }
        }

        /**
         * Same framing around Parcel.writeString; null writes nothing.
         */
        fun writeString(
            parcel: Parcel,
            index: Int,
            value: String?
        ) {
            if (value == null) {
                return
            } else {
                val start = beginVariableData(parcel, index)
                parcel.writeString(value)
                finishHeader(parcel, start)
            }
        }

        /**
         * Same framing around Parcel.writeStringList; the list may contain null entries, but a
         * null list is omitted.
         */
        fun writeStringList(
            parcel: Parcel,
            index: Int,
            values: List<String?>?
        ) {
            if (values == null) {
                return
            } else {
                val start = beginVariableData(parcel, index)
                parcel.writeStringList(values)
                finishHeader(parcel, start)
            }
        }

        /**
         * Layout after the header: the element count, then for each element either 0 for null or
         * its byte length followed by its bytes.
         */
        fun writeParcelableArray(
            parcel: Parcel, index: Int,
            values: Array<Parcelable?>?, flags: Int
        ) {
            if (values == null) {
                return
            } else {
                val start = beginVariableData(parcel, index)
                val length = values.size
                parcel.writeInt(length)
                for (i in 0 until length) {
                    val parcelable: Parcelable? = values[i]
                    if (parcelable == null) {
                        parcel.writeInt(0)
                    } else {
                        val n = parcel.dataPosition()
                        // The 1 is a placeholder: after writeToParcel the position goes back to n,
                        // the placeholder is overwritten with k - j, the element's byte count, and
                        // the position returns to k. An element that writes no bytes therefore
                        // also gets 0, the same value as a null entry.
                        parcel.writeInt(1)
                        val j = parcel.dataPosition()
                        parcelable.writeToParcel(parcel, flags)
                        val k = parcel.dataPosition()
                        parcel.setDataPosition(n)
                        parcel.writeInt(k - j)
                        parcel.setDataPosition(k)
                    }
                }
                finishHeader(parcel, start)
            }
        }

        /**
         * Same layout as writeParcelableArray but always with flags 0. Each element is cast to
         * Parcelable?, so an element of any other type throws ClassCastException partway through,
         * after earlier bytes have been written.
         */
        fun writeParcelableList(
            parcel: Parcel,
            index: Int,
            values: List<*>?
        ) {
            var j: Int
            if (values == null) {
                return
            } else {
                val start = beginVariableData(parcel, index)
                val size = values.size
                parcel.writeInt(size)
                for (i in 0 until size) {
                    val parcelable = values[i] as Parcelable?
                    if (parcelable == null) {
                        parcel.writeInt(0)
                    } else {
                        val n = parcel.dataPosition()
                        parcel.writeInt(1)
                        j = parcel.dataPosition()
                        parcelable.writeToParcel(parcel, 0)
                        val k = parcel.dataPosition()
                        parcel.setDataPosition(n)
                        parcel.writeInt(k - j)
                        parcel.setDataPosition(k)
                    }
                }
                finishHeader(parcel, start)
            }
        }

        /**
         * The first int is 0xFFFF0000 OR index (-0x10000 equals 0xFFFF0000), the second a zero
         * placeholder for the length. The position right after the placeholder is returned, and
         * finishHeader needs exactly that value. index must fit in 16 bits, otherwise it overlaps
         * the marker bits. Example: index 3 writes 0xFFFF0003 followed by 0.
         */
        fun beginVariableData(parcel: Parcel, index: Int): Int {
            parcel.writeInt(-0x10000 or index)
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        /**
         * The same reference, including two nulls, is equal; a null a with a non-null b is not;
         * otherwise a.equals(b) alone decides, so b's own equals is never consulted.
         */
        fun equalsNullable(a: Any?, b: Any?): Boolean {
            var bool = true
            if (a === b) return bool
            if (a != null) {
                bool = a.equals(b)
            } else {
                bool = false
            }
            return bool
        }

        // Goes back to the size slot written by beginVariableData and fills in the length
        fun finishHeader(parcel: Parcel, start: Int) {
            val j = parcel.dataPosition()
            parcel.setDataPosition(start - 4)
            // The length covers only the payload, not the two header ints. Example: start 108 and
            // end 120 store 12 at position 104, then the position returns to 120 so later writes
            // append.
            parcel.writeInt(j - start)
            parcel.setDataPosition(j)
        }

        /**
         * One int holds index in the low 16 bits and size above them; writeLongObject with index 2
         * writes 0x00080002.
         */
        fun writeHeader(parcel: Parcel, index: Int, size: Int) {
            parcel.writeInt(index or (size shl 16))
        }

        /**
         * Computes z = x + y and returns the carry out of limb 7 as 0 or 1; ushr keeps the carry
         * unsigned. z may be the same array as x or y.
         */
        fun add(x: IntArray, y: IntArray, z: IntArray): Int {
            var c = (x[0].toLong() and 0xffffffffL) + (y[0].toLong() and 0xffffffffL)
            z[0] = c.toInt()
            c = (x[1].toLong() and 0xffffffffL) + (y[1].toLong() and 0xffffffffL) + (c ushr 32)
            z[1] = c.toInt()
            c = (x[2].toLong() and 0xffffffffL) + (y[2].toLong() and 0xffffffffL) + (c ushr 32)
            z[2] = c.toInt()
            c = (x[3].toLong() and 0xffffffffL) + (y[3].toLong() and 0xffffffffL) + (c ushr 32)
            z[3] = c.toInt()
            c = (x[4].toLong() and 0xffffffffL) + (y[4].toLong() and 0xffffffffL) + (c ushr 32)
            z[4] = c.toInt()
            c = (x[5].toLong() and 0xffffffffL) + (y[5].toLong() and 0xffffffffL) + (c ushr 32)
            z[5] = c.toInt()
            c = (x[6].toLong() and 0xffffffffL) + (y[6].toLong() and 0xffffffffL) + (c ushr 32)
            z[6] = c.toInt()
            c = (x[7].toLong() and 0xffffffffL) + (y[7].toLong() and 0xffffffffL) + (c ushr 32)
            z[7] = c.toInt()
            return (c ushr 32).toInt()
        }

        // z = x + y + z
        fun addBothTo(x: IntArray, y: IntArray, z: IntArray): Int {
            // Three 32-bit terms plus a carry fit in a Long, and the returned carry can be 0, 1 or
            // 2: with every limb 0xFFFFFFFF the first sum is 3 * 2^32 - 3, which carries 2.
            var c = (x[0].toLong() and 0xffffffffL) + (y[0].toLong() and 0xffffffffL) + (z[0].toLong() and 0xffffffffL)
            z[0] = c.toInt()
            c = (x[1].toLong() and 0xffffffffL) + (y[1].toLong() and 0xffffffffL) + (z[1].toLong() and 0xffffffffL) + (c ushr 32)
            z[1] = c.toInt()
            c = (x[2].toLong() and 0xffffffffL) + (y[2].toLong() and 0xffffffffL) + (z[2].toLong() and 0xffffffffL) + (c ushr 32)
            z[2] = c.toInt()
            c = (x[3].toLong() and 0xffffffffL) + (y[3].toLong() and 0xffffffffL) + (z[3].toLong() and 0xffffffffL) + (c ushr 32)
            z[3] = c.toInt()
            c = (x[4].toLong() and 0xffffffffL) + (y[4].toLong() and 0xffffffffL) + (z[4].toLong() and 0xffffffffL) + (c ushr 32)
            z[4] = c.toInt()
            c = (x[5].toLong() and 0xffffffffL) + (y[5].toLong() and 0xffffffffL) + (z[5].toLong() and 0xffffffffL) + (c ushr 32)
            z[5] = c.toInt()
            c = (x[6].toLong() and 0xffffffffL) + (y[6].toLong() and 0xffffffffL) + (z[6].toLong() and 0xffffffffL) + (c ushr 32)
            z[6] = c.toInt()
            c = (x[7].toLong() and 0xffffffffL) + (y[7].toLong() and 0xffffffffL) + (z[7].toLong() and 0xffffffffL) + (c ushr 32)
            z[7] = c.toInt()
            return (c ushr 32).toInt()
        }

        /**
         * Adds x[xOff..xOff+7] and cIn, read as unsigned, into z[zOff..zOff+7] and returns the
         * carry out of the top limb. The offsets let callers add into either half of a 16-word
         * buffer; both ranges need eight words.
         */
        fun addTo(xOff: Int, zOff: Int, x: IntArray, z: IntArray, cIn: Int): Int {
            var c = (x[xOff].toLong() and 0xffffffffL) + (z[zOff].toLong() and 0xffffffffL) + (cIn.toLong() and 0xffffffffL)
            z[zOff] = c.toInt()
            c = (x[xOff + 1].toLong() and 0xffffffffL) + (z[zOff + 1].toLong() and 0xffffffffL) + (c ushr 32)
            z[zOff + 1] = c.toInt()
            c = (x[xOff + 2].toLong() and 0xffffffffL) + (z[zOff + 2].toLong() and 0xffffffffL) + (c ushr 32)
            z[zOff + 2] = c.toInt()
            c = (x[xOff + 3].toLong() and 0xffffffffL) + (z[zOff + 3].toLong() and 0xffffffffL) + (c ushr 32)
            z[zOff + 3] = c.toInt()
            c = (x[xOff + 4].toLong() and 0xffffffffL) + (z[zOff + 4].toLong() and 0xffffffffL) + (c ushr 32)
            z[zOff + 4] = c.toInt()
            c = (x[xOff + 5].toLong() and 0xffffffffL) + (z[zOff + 5].toLong() and 0xffffffffL) + (c ushr 32)
            z[zOff + 5] = c.toInt()
            c = (x[xOff + 6].toLong() and 0xffffffffL) + (z[zOff + 6].toLong() and 0xffffffffL) + (c ushr 32)
            z[zOff + 6] = c.toInt()
            c = (x[xOff + 7].toLong() and 0xffffffffL) + (0xffffffffL and z[zOff + 7].toLong()) + (c ushr 32)
            z[zOff + 7] = c.toInt()
            return (c ushr 32).toInt()
        }

        // Adds u[8..15] and v[16..23] and stores the sum in both places
        fun addToEachOther(u: IntArray, v: IntArray): Int {
            // Returns the carry out of the top limb, 0 or 1; u needs at least 16 words and v at
            // least 24.
            var c = (u[8].toLong() and 0xffffffffL) + (v[16].toLong() and 0xffffffffL)
            u[8] = c.toInt()
            v[16] = c.toInt()
            c = (u[9].toLong() and 0xffffffffL) + (v[17].toLong() and 0xffffffffL) + (c ushr 32)
            u[9] = c.toInt()
            v[17] = c.toInt()
            c = (u[10].toLong() and 0xffffffffL) + (v[18].toLong() and 0xffffffffL) + (c ushr 32)
            u[10] = c.toInt()
            v[18] = c.toInt()
            c = (u[11].toLong() and 0xffffffffL) + (v[19].toLong() and 0xffffffffL) + (c ushr 32)
            u[11] = c.toInt()
            v[19] = c.toInt()
            c = (u[12].toLong() and 0xffffffffL) + (v[20].toLong() and 0xffffffffL) + (c ushr 32)
            u[12] = c.toInt()
            v[20] = c.toInt()
            c = (u[13].toLong() and 0xffffffffL) + (v[21].toLong() and 0xffffffffL) + (c ushr 32)
            u[13] = c.toInt()
            v[21] = c.toInt()
            c = (u[14].toLong() and 0xffffffffL) + (v[22].toLong() and 0xffffffffL) + (c ushr 32)
            u[14] = c.toInt()
            v[22] = c.toInt()
            c = (u[15].toLong() and 0xffffffffL) + (0xffffffffL and v[23].toLong()) + (c ushr 32)
            u[15] = c.toInt()
            v[23] = c.toInt()
            return (c ushr 32).toInt()
        }

        /**
         * Returns x * |y| shifted right by precision, rounded up by one when the highest dropped
         * bit is set, then given y's sign; x's own sign is not removed first. precision must be at
         * least 1, since testBit(-1) throws ArithmeticException. Example: x = 5, y = 3, precision
         * = 2: 15 >> 2 is 3, bit 1 of 15 is set, so the result is 4; with y = -3 it is -4.
         */
        fun multiplyShiftRound(x: BigInteger, y: BigInteger, precision: Int): BigInteger {
            // Compute in positive domain
            val negative: Boolean = y.signum() < 0
            var bigInt = x.multiply(y.abs())
            // Holds bit precision - 1, the highest bit the shift drops; when set, the dropped part
            // is at least half, so one is added.
            val negative_bit = bigInt.testBit(precision - 1)
            bigInt = bigInt.shiftRight(precision)
            if (negative_bit) bigInt = bigInt.add(BigInteger.ONE)
            if (negative) bigInt = bigInt.negate()

            return bigInt
        }

        /**
         * Throws NullPointerException with the given message when value is null and returns
         * normally otherwise.
         */
        fun ensureNotNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Copies exactly four longs; both arrays need at least four elements, and any further
         * elements of z are left as they were.
         */
        fun copy64(x: LongArray, z: LongArray) {
            z[0] = x[0]
            z[1] = x[1]
            z[2] = x[2]
            z[3] = x[3]
        }

        // Subtracts the smaller of x[8..15] and y[0..7] from the larger; true if x[8..15] was not smaller
        fun diff(x: IntArray, y: IntArray, z: IntArray): Boolean {
            var i = 7
            var pos = true
            while (true) {
                if (i < 0) {
                    break
                }
                // XOR with Int.MIN_VALUE flips the sign bit so signed comparison orders the words
                // as unsigned: 0xFFFFFFFF becomes 0x7FFFFFFF and 0 becomes Int.MIN_VALUE.
                val xi = x[8 + i] xor Int.MIN_VALUE
                val yi = Int.MIN_VALUE xor y[i]
                if (xi < yi) {
                    pos = false
                    break
                }
                if (xi > yi) {
                    break
                }
                i--
            }
            // Equal inputs leave pos true and z zero; the larger value is always the minuend, so
            // the borrow that subWithOffsets drops is zero.
            if (pos) {
                subWithOffsets(x, 8, y, 0, z)
            } else {
                subWithOffsets(y, 0, x, 8, z)
            }
            return pos
        }

        /**
         * Compares only limbs 0..7, from the top limb down, and returns at the first difference.
         */
        fun eq(x: IntArray, y: IntArray): Boolean {
            for (i in 7 downTo 0) {
                if (x[i] != y[i]) {
                    return false
                }
            }
            return true
        }

        fun eq64(x: LongArray, y: LongArray): Boolean {
            // Compares only limbs 0..3 of the 64-bit form.
            for (i in 3 downTo 0) {
                if (x[i] != y[i]) {
                    return false
                }
            }
            return true
        }

        /**
         * Compares whole arrays of any length and visits every element even after a mismatch;
         * different sizes return false at once and two empty arrays are equal.
         */
        fun equalsArrays(a: IntArray, b: IntArray): Boolean {
            if (a.size != b.size) {
                return false
            }
            var result = true

            var i = a.size - 1
            while (i >= 0)
            {
                result = result and (a[i] == b[i])
                --i
            }

            return result
        }

        /**
         * Splits a value in 0..2^256-1 into eight little-endian limbs; a negative value or one
         * wider than 256 bits throws IllegalArgumentException. BigInteger.toInt keeps the low 32
         * bits, so each pass takes the next limb. Example: 2^32 + 5 gives z[0] = 5, z[1] = 1 and
         * zeros above.
         */
        fun fromBigInteger(
            x: BigInteger
        ): IntArray {
            if (x.signum() < 0 || x.bitLength() > 256) throw IllegalArgumentException()
            val z = IntArray(8)
            var v: BigInteger = x
            var i = 0
            while (i < 8)
            {
                z[i] = v.toInt()
                v = v.shiftRight(32)
                ++i
            }

            return z
        }

        /**
         * Returns 1 when x is odd and 0 when even; only limb 0 is read.
         */
        fun lowestBit(x: IntArray): Int {
            return x[0] and 1
        }

        /**
         * Reads the first locale of Resources.getSystem(), the device setting rather than any app
         * override, and matches substrings of its string form in order: zh_TW or zh_HK gives
         * zh-Hant, zh_CN gives zh, and any string containing uppercase ID gives id. Otherwise the
         * argument comes back unchanged. Example: en_US returns the input, in_ID returns id.
         */
        fun getLocalLanguage(language: String): String {
            var language = language
            val locale = Resources.getSystem().configuration.locales[0].toString()
            if (locale.contains("zh_TW") || locale.contains("zh_HK")) {
                language = "zh-Hant"
            } else if (locale.contains("zh_CN")) {
                language = "zh"
            } else if (locale.contains("ID")) {
                language = "id"
            }
            return language
        }

        // Unsigned comparison x >= y
        fun gte(x: IntArray, y: IntArray): Boolean {
            for (i in 7 downTo 0) {
                val xi = x[i] xor Int.MIN_VALUE
                val yi = Int.MIN_VALUE xor y[i]
                if (xi < yi) {
                    return false
                }
                if (xi > yi) {
                    return true
                }
            }
            // All limbs equal means x equals y, which counts as true.
            return true
        }

        /**
         * Sets the adapter, a page margin from a dimension resource, scroll and auto-play timings,
         * page style and the click listener, and calls create() last, after every option is set.
         */
        fun setupTutorialBanner(view: BannerViewPager, listener: OnPageClickListener) {
            view.setAdapter(TutorialBannerAdapter())
            view.setPageMargin(view.resources.getDimensionPixelOffset(R.dimen.banner_page_margin))
            view.setScrollDuration(800)
            view.setInterval(2000)
            view.setPageStyle(8, 0.85f)
            view.setOnPageClickListener(listener)
            view.create()
        }

        /**
         * True when the two points differ by at most tolerance on each axis separately, a square
         * box rather than a distance check. Example: (0, 0) and (3, 3) with tolerance 3 is true
         * although the distance is about 4.24.
         */
        fun isWithin(
            x1: Float,
            y1: Float,
            x2: Float,
            y2: Float,
            tolerance: Float
        ): Boolean {
            return abs(x1 - x2) <= tolerance &&
                    abs(y1 - y2) <= tolerance
        }

        /**
         * True only for the value 1: limb 0 is 1 and limbs 1..7 are all 0.
         */
        fun isOne(x: IntArray): Boolean {
            if (x[0] != 1) return false
            for (i in 1 until 8) if (x[i] != 0) return false
            return true
        }

        /**
         * Same test for four 64-bit limbs.
         */
        fun isOneLongs(x: LongArray): Boolean {
            if (x[0] != 1L) return false
            for (i in 1 until 4) if (x[i] != 0L) return false
            return true
        }

        /**
         * Checks limbs 0..7 only; any further elements are ignored.
         */
        fun isZero(x: IntArray): Boolean {
            for (i in 0 until 8) if (x[i] != 0) return false
            return true
        }

        fun isZeroLongs(x: LongArray): Boolean {
            for (i in 0 until 4) if (x[i] != 0L) return false
            return true
        }

        /**
         * Schoolbook product r[0..15] = x * y of two 256-bit values. The first row, x0 times every
         * y limb, overwrites r[0..8], so r's earlier contents do not matter; each later row i adds
         * xi * y into r[i..i+7] and writes its carry fresh into r[i+8], which no earlier row has
         * touched. r must be a different array from x, because r[1..8] is written before x[1..7]
         * are read; y is loaded into locals first.
         */
        fun multiply(
            x: IntArray,
            y: IntArray,
            r: IntArray
        ) {
            val y0 = y[0].toLong() and 0xffffffffL
            val y1 = y[1].toLong() and 0xffffffffL
            val y2 = y[2].toLong() and 0xffffffffL
            val y3 = y[3].toLong() and 0xffffffffL
            val y4 = y[4].toLong() and 0xffffffffL
            val y5 = y[5].toLong() and 0xffffffffL
            val y6 = y[6].toLong() and 0xffffffffL
            val y7 = y[7].toLong() and 0xffffffffL
            val x0 = x[0].toLong() and 0xffffffffL

            var c = x0 * y0
            r[0] = c.toInt()
            c = x0 * y1 + (c ushr 32)
            r[1] = c.toInt()
            c = x0 * y2 + (c ushr 32)
            r[2] = c.toInt()
            c = x0 * y3 + (c ushr 32)
            r[3] = c.toInt()
            c = x0 * y4 + (c ushr 32)
            r[4] = c.toInt()
            c = x0 * y5 + (c ushr 32)
            r[5] = c.toInt()
            c = x0 * y6 + (c ushr 32)
            r[6] = c.toInt()
            c = x0 * y7 + (c ushr 32)
            r[7] = c.toInt()
            r[8] = (c ushr 32).toInt()

            for (i in 1 until 8) {
                val xi = x[i].toLong() and 0xffffffffL
                // xi * y limb plus an r word plus a carry stays below 2^64, the same bound as
                // mulAdd, so the Long holds it when read with ushr.
                c = xi * y0 + (r[i].toLong() and 0xffffffffL)
                r[i] = c.toInt()
                c = xi * y1 + (r[i + 1].toLong() and 0xffffffffL) + (c ushr 32)
                r[i + 1] = c.toInt()
                c = xi * y2 + (r[i + 2].toLong() and 0xffffffffL) + (c ushr 32)
                r[i + 2] = c.toInt()
                c = xi * y3 + (r[i + 3].toLong() and 0xffffffffL) + (c ushr 32)
                r[i + 3] = c.toInt()
                c = xi * y4 + (r[i + 4].toLong() and 0xffffffffL) + (c ushr 32)
                r[i + 4] = c.toInt()
                c = xi * y5 + (r[i + 5].toLong() and 0xffffffffL) + (c ushr 32)
                r[i + 5] = c.toInt()
                c = xi * y6 + (r[i + 6].toLong() and 0xffffffffL) + (c ushr 32)
                r[i + 6] = c.toInt()
                c = xi * y7 + (r[i + 7].toLong() and 0xffffffffL) + (c ushr 32)
                r[i + 7] = c.toInt()
                r[i + 8] = (c ushr 32).toInt()
            }
        }

        // zz += x * y, returns the final carry
        fun mulAddTo(x: IntArray, y: IntArray, zz: IntArray): Int {
            val y0 = y[0].toLong() and 0xffffffffL
            val y1 = y[1].toLong() and 0xffffffffL
            val y2 = y[2].toLong() and 0xffffffffL
            val y3 = y[3].toLong() and 0xffffffffL
            val y4 = y[4].toLong() and 0xffffffffL
            val y5 = y[5].toLong() and 0xffffffffL
            val y6 = y[6].toLong() and 0xffffffffL
            val y7 = y[7].toLong() and 0xffffffffL
            // zc carries the overflow of the top word zz[i+8] of row i into zz[i+9] on the next
            // row; after row 7 it is the returned carry, 0 or 1. zz needs at least 16 words and,
            // unlike multiply, is read as an accumulator.
            var zc = 0L
            for (i in 0 until 8) {
                val xi = x[i].toLong() and 0xffffffffL
                var c = (zz[i].toLong() and 0xffffffffL) + xi * y0
                zz[i] = c.toInt()
                c = xi * y1 + (zz[i + 1].toLong() and 0xffffffffL) + (c ushr 32)
                zz[i + 1] = c.toInt()
                c = xi * y2 + (zz[i + 2].toLong() and 0xffffffffL) + (c ushr 32)
                zz[i + 2] = c.toInt()
                c = xi * y3 + (zz[i + 3].toLong() and 0xffffffffL) + (c ushr 32)
                zz[i + 3] = c.toInt()
                c = xi * y4 + (zz[i + 4].toLong() and 0xffffffffL) + (c ushr 32)
                zz[i + 4] = c.toInt()
                c = xi * y5 + (zz[i + 5].toLong() and 0xffffffffL) + (c ushr 32)
                zz[i + 5] = c.toInt()
                c = xi * y6 + (zz[i + 6].toLong() and 0xffffffffL) + (c ushr 32)
                zz[i + 6] = c.toInt()
                c = xi * y7 + (zz[i + 7].toLong() and 0xffffffffL) + (c ushr 32)
                zz[i + 7] = c.toInt()
                c = (c ushr 32) + (zz[i + 8].toLong() and 0xffffffffL) + zc
                zz[i + 8] = c.toInt()
                zc = c ushr 32
            }
            return zc.toInt()
        }

        // Parses one printer status instruction starting at offset and returns the offset after it
        fun parseInstruction(data: ByteArray, offset: Int, printer: InstructionPrinter): Int {
            var i = offset
            while (true) {
                // Bytes are signed here, so values above 127 appear as the negative constants
                // compared below.
                val mark = data[i].toInt()
                // Bytes 26 and 28 are skipped one at a time; a complete record must follow them,
                // since reading past the end of data throws ArrayIndexOutOfBoundsException.
                if (mark != 26 && mark != 28) {
                    val next = i + 1
                    // Mark 3: -87 sets the temperature state to true and -88 to false; any other
                    // value changes nothing, but the two bytes are still consumed.
                    if (mark == 3) {
                        val status = data[next].toInt()
                        if (status == -87) {
                            Log.d("InstructionParser", "接收: 温度-过热")
                            printer.setTempState(true)
                        } else if (status == -88) {
                            Log.d("InstructionParser", "接收: 温度-正常")
                            printer.setTempState(false)
                        }
                        return i + 2
                    }
                    // Mark 4: -95, -94 and -93 give levels 10, 5 and 3 with the warning flag; any
                    // other value becomes the level itself without a warning. Example: 80 gives
                    // level 80 and no warning.
                    if (mark == 4) {
                        val value = data[next].toInt()
                        var level = 3
                        var warning = true
                        if (value == -95) {
                            level = 10
                        } else if (value == -94) {
                            level = 5
                        } else if (value != -93) {
                            level = value
                            warning = false
                        }
                        Log.d("InstructionParser", "接收: 电量-" + level + (if (warning) ", 警告" else ""))
                        val info = printer.instruction
                        // The listener only hears about changes: when the cached battery already
                        // equals the level nothing is reported, and with no cached instruction
                        // every report goes through. The listener is cast to
                        // PrinterStateListenerImpl, so any other listener type throws
                        // ClassCastException.
                        if (info == null || info.battery != level) {
                            if (info != null) {
                                info.battery = level
                            }
                            val listener = printer.listener
                            if (listener != null) {
                                (listener as PrinterStateListenerImpl).onPowerChanged(level, warning)
                            }
                        }
                        return i + 2
                    }
                    // Mark 5: the cover counts as open only for -103. errorCallback is one-shot:
                    // it receives the state and is cleared. The listener follows the same change
                    // rule as the battery, and an open cover while hasPendingWork() ends the job
                    // with finish(false, false).
                    if (mark == 5) {
                        val open = data[next].toInt() == -103
                        Log.d("InstructionParser", "接收: 盖子-" + (if (open) "打开" else "关闭"))
                        val callback = printer.errorCallback
                        if (callback != null) {
                            callback.accept(open)
                            printer.errorCallback = null
                        }
                        val info = printer.instruction
                        if (info == null || info.isCoverOpen != open) {
                            if (info != null) {
                                info.isCoverOpen = open
                            }
                            val listener = printer.listener
                            if (listener != null) {
                                (listener as PrinterStateListenerImpl).onCoverStateChange(open)
                            }
                        }
                        if (printer.hasPendingWork() && open) {
                            printer.finish(false, false)
                        }
                        return i + 2
                    }
                    // Mark 6: paper counts as out only for -120, and the listener follows the same
                    // change rule.
                    if (mark == 6) {
                        val paperOut = data[next].toInt() == -120
                        Log.d("InstructionParser", "接收: 纸张-" + (if (paperOut) "缺纸" else "上纸"))
                        val info = printer.instruction
                        if (info == null || info.isPaperOut != paperOut) {
                            if (info != null) {
                                info.isPaperOut = paperOut
                            }
                            val listener = printer.listener
                            if (listener != null) {
                                (listener as PrinterStateListenerImpl).onPaperStateChange(paperOut)
                            }
                        }
                        val current = printer.instruction
                        if (current != null) {
                            val model = current.model
                            // Pending work ends on paper out unless the model is N80 or D80; with
                            // no cached instruction this step is skipped.
                            if (model != "N80" && model != "D80" && printer.hasPendingWork() && paperOut) {
                                printer.finish(false, false)
                            }
                        }
                        // hasPendingWork() is asked again after any finish call above, so these
                        // branches see the state finish left: makeQueue on paper out, beginCheck
                        // otherwise.
                        if (paperOut && printer.hasPendingWork()) {
                            printer.makeQueue()
                        } else if (printer.hasPendingWork()) {
                            printer.beginCheck()
                        }
                        return i + 2
                    }
                    // Mark 7: the three bytes after the mark form a dotted version, each read as
                    // signed. Example: 7, 1, 2, 3 gives 1.2.3 and returns i + 4.
                    if (mark == 7) {
                        var pos = i + 2
                        val major = data[next]
                        val builder = StringBuilder()
                        builder.append(major.toInt())
                        for (k in 0 until 2) {
                            builder.append("." + data[pos].toInt())
                            pos++
                        }
                        val version = builder.toString()
                        Log.d("InstructionParser", "接收: 固件版本-$version")
                        val info = printer.instruction
                        if (info != null) {
                            info.firmwareVersion = version
                        }
                        return pos
                    }
                    // Mark 8: the next 15 bytes are decoded as UTF-8 into the serial, making a
                    // 16-byte record; with fewer than 15 bytes left, arraycopy throws
                    // IndexOutOfBoundsException.
                    if (mark == 8) {
                        val serial = ByteArray(15)
                        System.arraycopy(data, next, serial, 0, 15)
                        val sn = String(serial, Charsets.UTF_8)
                        Log.d("InstructionParser", "接收: SN号-$sn")
                        val info = printer.instruction
                        if (info != null) {
                            info.serialNumber = sn
                        }
                        return i + 16
                    }
                    // Mark 9: the byte is stored as a signed Int, so values above 127 arrive
                    // negative.
                    if (mark == 9) {
                        val minute = data[next]
                        Log.d("InstructionParser", "接收: 自动关机时间-$minute")
                        val info = printer.instruction
                        if (info != null) {
                            info.powerOffTime = minute.toInt()
                        }
                        return i + 2
                    }
                    // Mark 10: success only for 85. connectCallback is cleared even when it was
                    // null, so a callback receives at most one result.
                    if (mark == 10) {
                        val success = data[next].toInt() == 85
                        Log.d("InstructionParser", "接收: 固件升级-" + (if (success) "成功" else "失败"))
                        val callback = printer.connectCallback
                        if (callback != null) {
                            callback.accept(success)
                        }
                        printer.connectCallback = null
                        return i + 2
                    }
                    // Mark 11: only -72 acts, calling finish(false, true) when work is pending;
                    // other values are consumed with no effect.
                    if (mark == 11) {
                        if (data[next].toInt() == -72) {
                            Log.d("InstructionParser", "接收: 取消打印")
                            if (printer.hasPendingWork()) {
                                printer.finish(false, true)
                            }
                        }
                        return i + 2
                    }
                    // Mark 15: the job counts as successful only for 12, and the result is passed
                    // to finish when work is pending.
                    if (mark == 15) {
                        val success = data[next].toInt() == 12
                        Log.d("InstructionParser", "接收: 打印完成-" + (if (success) "成功" else "失败"))
                        if (printer.hasPendingWork()) {
                            printer.finish(success, false)
                        }
                        return i + 2
                    }
                    if (mark == 56) {
                        val state = data[next]
                        // The state byte is logged as a character rather than a number.
                        Log.d("InstructionParser", "接收: 繁忙状态-" + state.toInt().toChar())
                        val callback = printer.dataCallback
                        if (callback != null) {
                            // A new two-byte array holds the mark followed by the state byte.
                            callback.accept(byteArrayOf(56, state))
                        }
                        // dataCallback is one-shot. It receives the record (mark and state digit) and
                        // is then cleared.
                        printer.dataCallback = null
                        return i + 2
                    }
                    // Any other mark ends parsing by returning data.size, so the rest of the
                    // buffer is skipped even if further records follow.
                    return data.size
                }
                i++
            }
        }
    }
}
