/*
 * Lets the user pick one to six images and lays them out as a printable puzzle. It can also
 * replace the image in a single piece. Every step shares one activity-scoped PuzzleStates object,
 * and the layout is bound to it through vm. initDataBinding reads states and puzzleAdapter, so it
 * depends on initViewModel having set them first. onCreate opens the picker at once. Its result
 * either fills the adapter with layouts sized to the number of images or rewrites one slot and
 * redraws every piece.
 */
package com.pelrinia.printer.print.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.kunminx.architecture.ui.state.State
import com.luck.picture.lib.config.SelectMimeType
import com.xiaopo.flying.puzzle.PuzzleLayout
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityPuzzleBinding
import com.pelrinia.printer.diy.view.ImageFilters
import com.pelrinia.printer.picture.util.PictureSelectorUtil
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragmentFactory
import com.pelrinia.printer.print.adapter.PuzzleAdapter
import com.pelrinia.printer.print.bean.ImgModifyInfo
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.bind.StateHolder
import com.xiaopo.flying.puzzle.PuzzleUtils
import com.brabenia.common.util.CommonUtils

class PuzzleActivity: ViewBindingActivity<ActivityPuzzleBinding>() {
    companion object {
        /**
         * Index of the first picked image, and the fallback index for the editing and selected
         * piece.
         */
        const val defaultIndex = 0
    }

    lateinit var states: PuzzleStates
    lateinit var puzzleAdapter: PuzzleAdapter
    lateinit var printPreviewFragment: PrintPreviewFragment
    lateinit var imgOperateLayout: ConstraintLayout
    /**
     * Cancelling the picker closes the activity only until the first selection arrives. After
     * that, or after one cancel, a later cancel leaves it open.
     */
    var finishOnCancel = true

    /**
     * Observable values bound into the layout as vm; each starts non-null so bindings have
     * something to read.
     */
    class PuzzleStates: StateHolder() {
        val titles = State<List<String>>(mutableListOf("Template", "Splicing", "Free Splicing"))
        /**
         * Starts at 1, the second title, "Splicing".
         */
        val tabIndex = State<Int>(1)
        val printerStatus = State<Int>(PrinterModelUtils.printerStatus)
        val pageCount = State<Int>(0)
        val editingIndex = State<Int>(-1)
        val pieceIndex = State<Int>(defaultIndex)
        val rotation = State<Float>(0f)
        val rotationStep = State<Float>(90f)
        val isFlipVertical = State<Boolean>(false)
        val isFlipHorizontal = State<Boolean>(false)
        /**
         * Tiny placeholder bitmaps hold a value until real images are loaded.
         */
        val currentBitmap = State<Bitmap>(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))
        val previewBitmap = State<Bitmap>(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))
        val imagePaths = State<ArrayList<String>>(arrayListOf())
        val bitmaps = State<ArrayList<Bitmap>>(arrayListOf())
        val resultBitmaps = State<ArrayList<Bitmap>>(arrayListOf())
        val modifyInfos = State<ArrayList<ImgModifyInfo>>(arrayListOf())
    }

    /**
     * In replace mode only one image may be picked; otherwise one to six. Results are processed
     * inside launchIo.
     */
    fun selectedImage(isReplace: Boolean) {
        PictureSelectorUtil.pictureImgSelector(
            context = this,
            maxSelectNum = if (isReplace) 1 else 6,
            minSelectNum = 1,
            onResult = { result ->
                com.bumptech.glide.FileBitmapFunctions.launchIo {
                    finishOnCancel = false
                    var bitmaps: ArrayList<Bitmap> = arrayListOf()
                    if (isReplace) {
                        // Replace mode edits the existing state lists in place at editingIndex, so
                        // they must already hold an entry at that index.
                        bitmaps = states.bitmaps.get() ?: arrayListOf()
                        val imagePaths = states.imagePaths.get() ?: arrayListOf()
                        val modifyInfos = states.modifyInfos.get() ?: arrayListOf()
                        val index = states.editingIndex.get() ?: defaultIndex
                        // Only the first result is used, since at most one can be picked here.
                        val path = result[0].realPath
                        val bitmap = BitmapFactory.decodeFile(path)
                        states.currentBitmap.set(bitmap)
                        bitmaps[index] = bitmap
                        imagePaths[index] = path
                        // Clears the replaced slot's adjustments, so the filter loop below applies
                        // filterId 0 to the new image.
                        modifyInfos[index].apply {
                            brightness = 0
                            contrast = 0
                            filterId = 0
                            isFlipVertically = false
                            isFlipHorizontally = false
                        }
                        states.pageCount.set(0)
                        states.imagePaths.set(imagePaths)
                        // 按每张图片的滤镜重新生成位图
                        val tempBitmapList: ArrayList<Bitmap> = arrayListOf()
                        // Every slot is decoded again from its path and refiltered, not just the
                        // replaced one, using each slot's stored filterId.
                        imagePaths.forEachIndexed { index, path1 ->
                            val filterType = modifyInfos[index].filterId
                            val image = BitmapFactory.decodeFile(path1)
                            val filterBitmap = ImageFilters.applyFilter(image.width, image, filterType)
                            tempBitmapList.add(filterBitmap)
                        }
                        // 将处理后的位图设置到各拼图块
                        val squarePuzzleView = mBinding.squarePuzzleView
                        // Needs the puzzle view to have at least as many pieces as there are image
                        // paths.
                        for (i in 0 until imagePaths.size) {
                            val piece = squarePuzzleView.puzzlePieces[i]
                            // Scales each filtered bitmap to its piece's width and height before
                            // wrapping it as a smoothed drawable.
                            val pieceBitmap = CommonUtils.scaleBitmapToCenter(piece.width, tempBitmapList[i], piece.height)
                            val drawable = BitmapDrawable(squarePuzzleView.resources, pieceBitmap)
                            drawable.setAntiAlias(true)
                            drawable.setFilterBitmap(true)
                            piece.setDrawable(drawable)
                        }
                        // Pieces got new drawables directly, so the view must be redrawn by hand.
                        squarePuzzleView.invalidate()
                        puzzleAdapter.notifyDataSetChanged()
                    } else {
                        // A fresh selection discards all previous paths and adjustments and builds
                        // new lists in selection order.
                        val imagePaths: ArrayList<String> = arrayListOf()
                        val modifyInfos: ArrayList<ImgModifyInfo> = arrayListOf()
                        result.forEachIndexed { index, localMedia ->
                            if (index == defaultIndex) {
                                // Only the first image's info gets the extra trailing true
                                // argument; the others use the default.
                                modifyInfos.add(ImgModifyInfo(0, 0, 0, false, false, index, true))
                            } else {
                                modifyInfos.add(ImgModifyInfo(0, 0, 0, false, false, index))
                            }
                            imagePaths.add(localMedia.realPath)
                            // loadBitmap suspends until Glide finishes, so bitmaps stay in the
                            // same order as paths.
                            val bitmap = loadBitmap(localMedia.realPath)
                            bitmaps.add(bitmap)
                        }
                        states.pageCount.set(bitmaps.size)
                        states.pieceIndex.set(defaultIndex)

                        // 更新拼接状态
                        val layouts: ArrayList<PuzzleLayout> = arrayListOf()
                        // Picks every template for the image count; for example, 5 images gives 17
                        // layouts with indices 0 to 16. A count outside 1 to 9 leaves the list
                        // empty.
                        when (bitmaps.size) {
                            1 -> layouts.addAll(List(6) { PuzzleUtils.getPuzzleLayout(1, it) })
                            2 -> layouts.addAll(List(6) { PuzzleUtils.getPuzzleLayout(2, it) })
                            3 -> layouts.addAll(List(6) { PuzzleUtils.getPuzzleLayout(3, it) })
                            4 -> layouts.addAll(List(8) { PuzzleUtils.getPuzzleLayout(4, it) })
                            5 -> layouts.addAll(List(17) { PuzzleUtils.getPuzzleLayout(5, it) })
                            6 -> layouts.addAll(List(12) { PuzzleUtils.getPuzzleLayout(6, it) })
                            7 -> layouts.addAll(List(9) { PuzzleUtils.getPuzzleLayout(7, it) })
                            8 -> layouts.addAll(List(11) { PuzzleUtils.getPuzzleLayout(8, it) })
                            9 -> layouts.addAll(List(8) { PuzzleUtils.getPuzzleLayout(9, it) })
                        }
                        puzzleAdapter.layouts = layouts
                        puzzleAdapter.bitmaps = bitmaps
                        puzzleAdapter.notifyDataSetChanged()
                        states.modifyInfos.set(modifyInfos)
                        states.imagePaths.set(imagePaths)
                    }

                    // Both branches end here, so bitmaps and resultBitmaps are given the same
                    // list.
                    states.bitmaps.set(bitmaps)
                    states.resultBitmaps.set(bitmaps)
                }
            },
            onCancel = {
                if (finishOnCancel) {
                    // Closes the activity when the very first picker is cancelled.
                    finish()
                }
                finishOnCancel = false
            },
            selectMimeType = SelectMimeType.ofImage(),
            popupViewClose = {
                finish()
            }
        )
    }

    /**
     * Wires the layout's variables to the state holder, the click, tab and piece handlers, and the
     * shared adapter.
     */
    override fun initDataBinding() {
        mBinding.apply {
            vm = states
            click = PuzzleClickHandler(this@PuzzleActivity)
            tabSelectedListener = TabColorListener()
            adapter = puzzleAdapter
            pieceSelectedListener = PuzzlePieceListener(this@PuzzleActivity)
        }
    }

    override fun initViewModel() {
        // Activity-scoped, so other holders of this activity get the same PuzzleStates.
        states = getActivityScopeViewModel(PuzzleStates::class.java)
        puzzleAdapter = PuzzleAdapter()
        // Picks in the adapter call back into this activity through PickerCallback.
        puzzleAdapter.listener = PickerCallback(this@PuzzleActivity)
        // print
        printPreviewFragment = PrintPreviewFragmentFactory.create(
            supportFragmentManager,
            adapter = PrintBitmapCreator(this@PuzzleActivity, 1)
        )
        // Before the print preview window opens, the puzzle view drops its current handling state
        // and redraws.
        printPreviewFragment.setOnWindowOpenListener {
            mBinding.apply {
                squarePuzzleView.apply {
                    clearHandling()
                    invalidate()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The picker opens straight away; a cancel here finishes the activity because
        // finishOnCancel is still true.
        selectedImage(false)

        mBinding.apply {
            // Keeps a reference to the image-operation panel for other classes to use.
            imgOperateLayout = clImgOperate
        }
    }

    // 阻塞式加载指定尺寸的位图
    private suspend fun loadBitmap(path: String): Bitmap {
        // Glide's get blocks its thread, so the load runs inside awaitExecute and the caller only
        // suspends. The 720 by 720 target limits decoded size, and the result is cast to Bitmap.
        return com.bumptech.glide.FileBitmapFunctions.awaitExecute {
            Glide.with(this@PuzzleActivity).asBitmap().load(path).submit(720, 720).get()
        } as Bitmap
    }

}
