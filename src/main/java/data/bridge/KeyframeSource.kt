package data.bridge

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import animation.Keyframe
import check.Preconditions
import com.airbnb.lottie.model.animatable.e_2
import com.bumptech.glide.load.engine.bitmap_recycle.k_2
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.m_2
import com.google.android.gms.internal.measurement.W1_2
import com.google.android.gms.measurement.internal.H1_2
import com.google.android.gms.measurement.internal.O_2
import com.google.android.gms.measurement.internal.Y_2
import com.google.android.gms.measurement.internal.c
import com.google.android.gms.measurement.internal.d
import com.google.android.gms.measurement.internal.i0_2
import com.google.android.gms.measurement.internal.l0_2
import com.google.android.gms.measurement.internal.y0_2
import cursor.CursorFields
import org.opencv.core.CvType
import math.MathUtils
import org.opencv.android.Utils
import org.opencv.core.Mat
import storage.StorageManager
import util.EmptyArrays
import java.util.ArrayDeque
import java.util.Arrays

/**
 * 多种辅助类的公共基类：关键帧列表、对象池、游标读取、图像转换等
 * 共用同一个 [source]，[kind] 决定 toString 的输出
 */
abstract class KeyframeSource : e_2, ModelLoaderFactory<Any, Any>, y0_2 {
    /**
     * Selects the toString output. Only kind 1 prints keyframes.
     */
    val kind: Int
    /**
     * Holds a different type for each constructor. Each method casts it to the type it expects, so
     * calling a method on a source of the wrong kind throws ClassCastException.
     */
    val source: Any

    constructor(o: Any, i: Int) {
        this.kind = i
        this.source = o
    }

    // 对象池，最多保留 20 个
    constructor() {
        // ArrayDeque(20) only sets the starting capacity. The 20-item limit is enforced in
        // releasePoolItem.
        this.kind = 2
        val chars = EmptyArrays.chars
        this.source = ArrayDeque<k_2>(20)
    }

    constructor(source: l0_2) {
        this.kind = 4
        // Fails at construction on a null source instead of at a later cast.
        Preconditions.checkNotNull(source)
        this.source = source
    }

    // 从游标的连续五列读取整数
    open fun readFromCursor(cursor: Cursor, fields: CursorFields) {
        // Reads five neighbouring columns starting at the offset. For example, offset 3 reads
        // columns 3 to 7, so the cursor needs at least offset + 5 columns.
        val cursorOffset: Int = this.getCursorOffset(cursor, fields)
        fields.first = cursor.getInt(cursorOffset)
        fields.second = cursor.getInt(cursorOffset + 1)
        fields.third = cursor.getInt(cursorOffset + 2)
        fields.fourth = cursor.getInt(cursorOffset + 3)
        fields.fifth = cursor.getInt(cursorOffset + 4)
    }

    abstract fun getCursorOffset(cursor: Cursor, fields: CursorFields): Int

    @Suppress("UNCHECKED_CAST")
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        return com.bumptech.glide.load.model.e_2(this.source as m_2, 2) as ModelLoader<Any, Any>
    }

    abstract fun createPoolItem(): k_2

    abstract fun createFieldSet(): CursorFields

    @Suppress("UNCHECKED_CAST")
    open fun obtainPoolItem(): k_2 {
        // poll returns null on an empty pool, and a new item is then created instead.
        val item: k_2? = (this.source as ArrayDeque<k_2>).poll()
        return if (item != null) {
            item
        } else {
            this.createPoolItem()
        }
    }

    @Suppress("UNCHECKED_CAST")
    open fun releasePoolItem(item: k_2?) {
        val deque: ArrayDeque<k_2?> = this.source as ArrayDeque<k_2?>
        // Items released while 20 are already pooled are dropped, so the pool never grows past 20.
        // ArrayDeque rejects null, so a null item throws NullPointerException.
        if (deque.size < 20) {
            deque.offer(item)
        }
    }

    abstract fun transform(src: Mat, dst: Mat)

    override fun getKeyframes(): List<*> {
        return this.source as List<*>
    }

    open fun toBitmap(): Bitmap {
        val builder: W1_2 = this.source as W1_2
        val mat = Mat()
        val original = builder.b as Bitmap
        val config = original.config
        val argbConfig = Bitmap.Config.ARGB_8888
        if (config != argbConfig || original.config != Bitmap.Config.RGB_565) {
            // The copy keeps an alpha channel as ARGB_8888 and otherwise uses RGB_565.
            val targetConfig = if (original.hasAlpha()) argbConfig else Bitmap.Config.RGB_565
            val copy = Bitmap.createBitmap(original.width, original.height, targetConfig)
            builder.b = copy
            Canvas(builder.b as Bitmap).drawBitmap(original, 0.0f, 0.0f, null)
        }
        val converted = builder.b as Bitmap
        Utils.bitmapToMat(converted, mat, false)
        val width = (builder.b as Bitmap).width
        val height = (builder.b as Bitmap).height
        // A null target width keeps the source size unchanged.
        var targetWidth = builder.c_2 as Int?
        val targetHeight: Int
        if (targetWidth == null) {
            targetWidth = width
            targetHeight = height
        } else {
            // 按目标宽度等比缩放高度
            targetHeight = MathUtils.round(height.toDouble() / width * targetWidth)
        }
        // Mat takes rows (height) before columns (width). For example, a 400x300 source with
        // target width 200 gives a 200x150 result.
        val mat2 = Mat(targetHeight, targetWidth, CvType.CV_8UC4)
        this.transform(mat, mat2)
        val result = Bitmap.createBitmap(mat2.width(), mat2.height(), argbConfig)
        Utils.matToBitmap(mat2, result)
        return result
    }

    abstract fun formatTime(time: Long): String

    override fun isStatic(): Boolean {
        val keyframes = this.source as List<*>
        // An empty list counts as static. One keyframe is static only if that keyframe is, and two
        // or more are never static.
        return keyframes.isEmpty() || keyframes.size == 1 && (keyframes[0] as Keyframe<*>).isStatic()
    }

    open fun getEventLogger(): d? {
        return (this.source as l0_2).g
    }

    open fun getAppMetadata(): Y_2? {
        val l0Var = this.source as l0_2
        val y = l0Var.h
        l0_2.b(y)
        return y
    }

    open fun getDeviceInfo(): H1_2? {
        val l0Var = this.source as l0_2
        val h1 = l0Var.l
        l0_2.b(h1)
        return h1
    }

    open fun flushQueue() {
        val l0Var = this.source as l0_2
        val j0 = l0Var.j
        l0_2.d(j0)
        j0.m()
    }

    override fun teardown() {
    }

    override fun toString(): String {
        when (this.kind) {
            1 -> {
                val sb = StringBuilder()
                val keyframes = this.source as List<*>
                // An empty keyframe list prints nothing, not "values=[]".
                if (!keyframes.isEmpty()) {
                    sb.append("values=")
                    sb.append(Arrays.toString(keyframes.toTypedArray()))
                }
                return sb.toString()
            }
            else -> return super.toString()
        }
    }

    override fun zza(): Context {
        return (this.source as l0_2).a
    }

    override fun zzb(): StorageManager {
        return (this.source as l0_2).n
    }

    override fun zzd(): c {
        return (this.source as l0_2).f
    }

    override fun zzj(): O_2 {
        val l0Var = this.source as l0_2
        val o = l0Var.i
        l0_2.d(o)
        return o
    }

    override fun zzl(): i0_2 {
        val l0Var = this.source as l0_2
        val j0 = l0Var.j
        l0_2.d(j0)
        return j0
    }


}
