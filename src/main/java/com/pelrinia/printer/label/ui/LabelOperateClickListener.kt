/*
 * Maps taps on the label editor's operation bar to actions on the activity's LabelViewGroup:
 * resetting the view, adding an element, opening the value dialog, two changeFontOrSize modes,
 * lock toggling, 90-degree rotation, undo, redo and clear. Undo and redo work on two lists that
 * the group exposes: elementAttributes serves as the history, and removedAttributes serves as the
 * redo stack. Most undo and redo paths first rebuild or refresh views from the newest entry on one
 * list, then move a UtilFunctions.copyAttribute copy of that entry onto the other list. Each
 * entry's viewType, from 0 to 8, picks which content view group adds, refreshes or restores the
 * element. Selection is shared through static fields on LabelViewGroup, which rotation reads and
 * which undo and redo null out before they report both lists to iLabelViewGroup.
 */
package com.pelrinia.printer.label.ui

import com.bumptech.glide.UtilFunctions
import com.pelrinia.printer.label.R
import com.pelrinia.printer.label.bean.LabelOperateItem
import com.pelrinia.printer.label.view.LabelViewGroup
import app.label.OperateListener
import app.viewattr.ViewAttribute

/**
 * Uses the activity only to reach mLabelView, mStates, mLabelOperateAdapter, getString and
 * unSelectView. The listener keeps no state of its own, so all undo and redo bookkeeping lives in
 * the group's two lists and in LabelViewGroup's static fields.
 */
class LabelOperateClickListener constructor(private val activity: LabelActivity
) : OperateListener {

    /**
     * Called with the tapped item and its adapter position. Only the lock case uses
     * clickItemIndex, to refresh that row. The when matches on item.id, so a tap whose id is not
     * listed here changes nothing.
     */
    override fun operateClick(item: LabelOperateItem, clickItemIndex: Int) {
        when (item.id) {
            // Preview is handed to resetView with no other work and nothing recorded for undo.
            R.id.layout_operate_preview -> {
                val group = activity.mLabelView
                group.resetView()
            }
            // Adding an element is left entirely to the group; this listener records nothing for
            // it.
            R.id.layout_operate_add_element -> {
                val group = activity.mLabelView
                group.addElement()
            }
            // Limit and value open the same dialog through mStates. They differ only in the title
            // string and in valueDialogFlag, which is false here and true for the value case, so
            // the flag is the only mStates field that tells the two apart.
            R.id.layout_operate_limit -> {
                activity.mStates.showValueDialog.set(true)
                activity.mStates.valueDialogTitle.set(activity.getString(R.string.label_limit_width))
                activity.mStates.valueDialogFlag.set(false)
            }
            // Flip and mirror share changeFontOrSize and differ only in the argument, 0 for flip
            // and 1 for mirror; this listener does nothing else for either.
            R.id.layout_operate_flip -> {
                val group = activity.mLabelView
                group.changeFontOrSize(0)
            }
            R.id.layout_operate_mirror -> {
                val group = activity.mLabelView
                group.changeFontOrSize(1)
            }
            // The item keeps its own isLock flag and icon. Both branches call toggleLock, so each
            // tap flips the item's flag and tells the group to toggle, rather than passing the new
            // state in.
            R.id.layout_operate_lock -> {
                if (item.isLock) {
                    item.isLock = false
                    item.imgSrc = R.mipmap.icon_unlock
                    val group = activity.mLabelView
                    group.toggleLock()
                } else {
                    item.isLock = true
                    item.imgSrc = R.mipmap.icon_lock
                    val group = activity.mLabelView
                    group.toggleLock()
                }
                // The item was changed in place. notifyItemChanged makes the adapter rebind that
                // position so the new imgSrc appears; a wrong clickItemIndex would leave another
                // row rebound and this icon unchanged on screen.
                activity.mLabelOperateAdapter.notifyItemChanged(clickItemIndex)
            }
            // Rotation acts only on the element whose attribute is held in the static
            // sSelectedAttribute; with nothing selected the tap does nothing. Each tap adds 90
            // degrees, so an element that starts at 0 goes through 90, 180 and 270 and then back
            // to 0.
            R.id.layout_operate_rotate -> {
                val group = activity.mLabelView
                val selectedAttr = LabelViewGroup.sSelectedAttribute
                if (selectedAttr != null) {
                    // 计算新的旋转角度
                    selectedAttr.rotationAngle = selectedAttr.rotationAngle + 90.0f
                    // The element's view is looked up by the attribute's viewId. When no view is
                    // found, nothing is drawn, stored or recorded for this tap.
                    val view = group.getElementView(selectedAttr.viewId)
                    if (view != null) {
                        // 归零处理
                        if (selectedAttr.rotationAngle % 360 == 0.0f) {
                            // Worked example: 270 + 90 = 360, and 360 % 360 == 0, so the stored
                            // angle is set to 0 instead of growing without bound. An angle that is
                            // not a multiple of 90, such as 45, steps to 135, 225, 315 and then
                            // 405, which is never reset because 405 % 360 is 45.
                            selectedAttr.rotationAngle = 0.0f
                        }
                        // 记录宽度和高度
                        selectedAttr.width = view.width
                        // Width and height are read from the laid-out view, so the attribute that
                        // gets stored and recorded matches what is on screen.
                        selectedAttr.height = view.height
                        // 设置旋转轴中心点
                        view.pivotX = view.width / 2.0f
                        // With the pivot at the centre the element turns in place; for example, a
                        // 200 by 80 view turns about the point (100, 40), not about its top-left
                        // corner.
                        view.pivotY = view.height / 2.0f
                        // 直接设置旋转角度
                        view.rotation = selectedAttr.rotationAngle
                        // 更新handles位置
                        group.updateHandles()

                        // Called only after the angle, width and height on selectedAttr are all
                        // set, so whatever it stores already sees all three new values. The undo
                        // record follows it with code 5.
                        UtilFunctions.updateStoredAttribute(selectedAttr)

                        // 保存到撤销栈
                        LabelViewGroup.saveAndRecord(group, selectedAttr, 5)
                    }
                }
            }
            // Same dialog as the limit case, but with the value title and valueDialogFlag set to
            // true.
            R.id.layout_operate_value -> {
                activity.mStates.showValueDialog.set(true)
                activity.mStates.valueDialogTitle.set(activity.getString(R.string.label_value_title))
                activity.mStates.valueDialogFlag.set(true)
            }
            // Undo treats the last entry of elementAttributes as the newest change and pushes what
            // it undoes onto removedAttributes. An empty history makes the tap a no-op. The last
            // two entries choose the path. When their viewIds match, the newest step changed an
            // element that already had the entry just before it. When they differ, the newest
            // entry's isClear and isDelete flags, or findPreviousAttribute, decide what to
            // restore.
            R.id.layout_operate_undo -> {
                val group = activity.mLabelView
                val mAttributes = group.elementAttributes
                val mRemoveAttributes = group.removedAttributes

                val size = mAttributes.size
                if (size != 0) {
                    // Selection is cleared first, and every isSelect flag in both the history and
                    // the static sAttributes is reset, so no entry carries a selected state into
                    // the views rebuilt below.
                    group.clearSelection(group.iContentView)
                    for (attr in mAttributes) {
                        attr.isSelect = false
                    }
                    for (attr in LabelViewGroup.sAttributes) {
                        attr.isSelect = false
                    }
                    // With two or more entries there is an earlier entry to step back to. With
                    // exactly one, the else branch further down removes the element that entry
                    // describes.
                    if (mAttributes.size > 1) {
                        //最终要转移的元素
                        val _targetAttr = mAttributes[size - 1]
                        //当前正在操作的元素属性
                        val _currentAttr = mAttributes[size - 2]
                        // Worked example: a history [A1, A2] where both have viewId 7 means A2
                        // changed element 7. Undo redraws that element from A1, the history
                        // shrinks to [A1], and a copy of A2 goes onto the redo list.
                        if (_targetAttr.viewId == _currentAttr.viewId) {
                            // The view lookup separates a deleted element from a live one. If the
                            // newest entry is a delete and the view is already gone, the view is
                            // rebuilt from _targetAttr. Otherwise the existing view is refreshed
                            // from _currentAttr, the state just before the newest step.
                            val view = group.getElementView(_targetAttr.viewId)
                            // viewType picks the content group. A value outside 0 to 8 matches no
                            // branch, so no view changes, but the entry is still moved to the redo
                            // list below.
                            when (_targetAttr.viewType) {
                                0 -> {
                                    // Each content group is nullable. When one is null, the safe
                                    // call skips the view work, but the list update after the when
                                    // still runs.
                                    val mTextGroup = group.textContentView
                                    if (_targetAttr.isDelete && view == null) {
                                        mTextGroup?.addLabelTextView(_targetAttr, false)

                                        // Text entries marked isExcel also get excelStatusView
                                        // with true after being re-added. Every path in this file
                                        // that re-adds a type 0 element repeats this pairing.
                                        if (_targetAttr.isExcel) {
                                            group.iContentView?.excelStatusView(_targetAttr, true)
                                        }
                                    } else {
                                        mTextGroup?.refreshLabelTextView(_currentAttr)
                                    }
                                }
                                1 -> {
                                    val mImageGroup = group.stickerContentView
                                    if (_targetAttr.isDelete && view == null) {
                                        mImageGroup?.addImageView(_targetAttr, false)
                                    } else {
                                        mImageGroup?.refreshImageView(_currentAttr)
                                    }
                                }
                                2 -> {
                                    val mTimeGroup = group.dateContentView
                                    if (_targetAttr.isDelete && view == null) {
                                        mTimeGroup?.addTextView(_targetAttr, false)
                                    } else {
                                        mTimeGroup?.refreshTextView(_currentAttr)
                                    }
                                }
                                3 -> {
                                    val mBarcodeGroup = group.codeContentView
                                    if (_targetAttr.isDelete && view == null) {
                                        mBarcodeGroup?.addCodeView(_targetAttr, false)
                                    } else {
                                        mBarcodeGroup?.restoreBarcodeView(_currentAttr)
                                    }
                                }
                                4 -> {
                                    val mBorderGroup = group.borderContentView
                                    if (_targetAttr.isDelete && view == null) {
                                        mBorderGroup?.addBorderedView(_targetAttr, false)
                                    } else {
                                        mBorderGroup?.updateBorderedView(_currentAttr)
                                    }
                                }
                                5 -> {
                                    val mPictureGroup = group.pictureContentView
                                    if (_targetAttr.isDelete && view == null) {
                                        mPictureGroup?.addPictureView(_targetAttr, false)
                                    } else {
                                        mPictureGroup?.refreshPictureView(_currentAttr)
                                    }
                                }
                                6 -> {
                                    val mShapeGroup = group.shapeContentView
                                    if (_targetAttr.isDelete && view == null) {
                                        mShapeGroup?.addShapeView(_targetAttr, false)
                                    } else {
                                        mShapeGroup?.refreshShapeView(_currentAttr)
                                    }
                                }
                                7 -> {
                                    val mLineGroup = group.lineContentView
                                    if (_targetAttr.isDelete && view == null) {
                                        mLineGroup?.addLineView(_targetAttr, false)
                                    } else {
                                        mLineGroup?.refreshLineView(_currentAttr)
                                    }
                                }
                                8 -> {
                                    val mQRCodeGroup = group.qrCodeContentView
                                    if (_targetAttr.isDelete && view == null) {
                                        mQRCodeGroup?.addQrCodeView(_targetAttr, false)
                                    } else {
                                        mQRCodeGroup?.refreshQrCodeView(_currentAttr)
                                    }
                                }
                            }
                            // The newest entry is taken off the element list only after the views
                            // are updated, and UtilFunctions.copyAttribute of it is pushed onto the removed list. Redo
                            // reads it back from the end of that list.
                            mAttributes.removeAt(size - 1)
                            mRemoveAttributes.add(UtilFunctions.copyAttribute(_targetAttr))
                        } else {
                            // 撤销清空：恢复被清空的元素
                            if (_targetAttr.isClear) {
                                // The clear entry's clearList is the snapshot taken by the clear
                                // action. Each element in it is re-added as a view, in list order,
                                // and then only the single clear entry moves to the redo list.
                                val mClearList = _targetAttr.clearList
                                for (r in mClearList) {
                                    when (r.viewType) {
                                        0 -> {
                                            group.textContentView?.addLabelTextView(r, false)
                                            if (r.isExcel) {
                                                group.iContentView?.excelStatusView(r, true)
                                            }
                                        }
                                        1 -> {
                                            group.stickerContentView?.addImageView(r, false)
                                        }
                                        2 -> {
                                            group.dateContentView?.addTextView(r, false)
                                        }
                                        3 -> {
                                            group.codeContentView?.addCodeView(r, false)
                                        }
                                        4 -> {
                                            group.borderContentView?.addBorderedView(r, false)
                                        }
                                        5 -> {
                                            group.pictureContentView?.addPictureView(r, false)
                                        }
                                        6 -> {
                                            group.shapeContentView?.addShapeView(r, false)
                                        }
                                        7 -> {
                                            group.lineContentView?.addLineView(r, false)
                                        }
                                        8 -> {
                                            group.qrCodeContentView?.addQrCodeView(r, false)
                                        }
                                    }
                                }
                                mAttributes.removeAt(size - 1)
                                mRemoveAttributes.add(UtilFunctions.copyAttribute(_targetAttr))
                            } else {
                                // A delete whose neighbouring entry belongs to a different element
                                // is undone by re-adding the view from the delete entry itself,
                                // and that entry then moves to the redo list.
                                if (_targetAttr.isDelete) {
                                    when (_targetAttr.viewType) {
                                        0 -> {
                                            group.textContentView?.addLabelTextView(_targetAttr, false)
                                            if (_targetAttr.isExcel) {
                                                group.iContentView?.excelStatusView(_targetAttr, true)
                                            }
                                        }
                                        1 -> {
                                            group.stickerContentView?.addImageView(_targetAttr, false)
                                        }
                                        2 -> {
                                            group.dateContentView?.addTextView(_targetAttr, false)
                                        }
                                        3 -> {
                                            group.codeContentView?.addCodeView(_targetAttr, false)
                                        }
                                        4 -> {
                                            group.borderContentView?.addBorderedView(_targetAttr, false)
                                        }
                                        5 -> {
                                            group.pictureContentView?.addPictureView(_targetAttr, false)
                                        }
                                        6 -> {
                                            group.shapeContentView?.addShapeView(_targetAttr, false)
                                        }
                                        7 -> {
                                            group.lineContentView?.addLineView(_targetAttr, false)
                                        }
                                        8 -> {
                                            group.qrCodeContentView?.addQrCodeView(_targetAttr, false)
                                        }
                                    }
                                    mAttributes.removeAt(size - 1)
                                    mRemoveAttributes.add(UtilFunctions.copyAttribute(_targetAttr))
                                } else {
                                    // For a plain change, findPreviousAttribute supplies the state
                                    // to return to. A null result means no earlier state was found
                                    // for this element, so the element is removed instead. That
                                    // null branch makes no removeAt or add call on the two lists
                                    // itself.
                                    val previousAttr = group.findPreviousAttribute(_targetAttr)
                                    if (previousAttr == null) {
                                        //移除view
                                        group.removeElement(_targetAttr)
                                    } else {
                                        // The earlier state is applied to the existing view
                                        // through each group's refresh call, or restoreBarcodeView
                                        // for type 3. The view is not re-added.
                                        when (previousAttr.viewType) {
                                            0 -> {
                                                if (group.textContentView != null) {
                                                    group.textContentView?.refreshLabelTextView(previousAttr)
                                                }
                                            }
                                            1 -> {
                                                if (group.stickerContentView != null) {
                                                    group.stickerContentView?.refreshImageView(
                                                        previousAttr)
                                                }
                                            }
                                            2 -> {
                                                if (group.dateContentView != null) {
                                                    group.dateContentView?.refreshTextView(
                                                        previousAttr)
                                                }
                                            }
                                            3 -> {
                                                if (group.codeContentView != null) {
                                                    group.codeContentView?.restoreBarcodeView(
                                                        previousAttr)
                                                }
                                            }
                                            4 -> {
                                                if (group.borderContentView != null) {
                                                    group.borderContentView?.updateBorderedView(
                                                        previousAttr)
                                                }
                                            }
                                            5 -> {
                                                if (group.pictureContentView != null) {
                                                    group.pictureContentView?.refreshPictureView(
                                                        previousAttr)
                                                }
                                            }
                                            6 -> {
                                                if (group.shapeContentView != null) {
                                                    group.shapeContentView?.refreshShapeView(
                                                        previousAttr)
                                                }
                                            }
                                            7 -> {
                                                if (group.lineContentView != null) {
                                                    group.lineContentView?.refreshLineView(
                                                        previousAttr)
                                                }
                                            }
                                            8 -> {
                                                if (group.qrCodeContentView != null) {
                                                    group.qrCodeContentView?.refreshQrCodeView(
                                                        previousAttr)
                                                }
                                            }
                                        }
                                        // The newest entry moves to the redo list only when an
                                        // earlier state was found.
                                        mAttributes.removeAt(size - 1)
                                        mRemoveAttributes.add(UtilFunctions.copyAttribute(_targetAttr))
                                    }
                                }
                            }
                        }
                        //执行回调
                        group.iLabelViewGroup?.revocationRecoverUpdateData(_currentAttr)
                    } else {
                        //移除view
                        group.removeElement(mAttributes[0])
                    }
                    // Every undo that gets this far ends the same way. The content view drops its
                    // selection, and all static view references plus sSelectedAttribute are
                    // nulled, so a rotate tap right after an undo finds no selection. Both lists
                    // are then passed to iLabelViewGroup.
                    group.iContentView?.unSelectView()
                    LabelViewGroup.sTextViewRef = null
                    LabelViewGroup.sImageViewRef = null
                    LabelViewGroup.sBarcodeViewRef = null
                    LabelViewGroup.sPictureViewRef = null
                    LabelViewGroup.sShapeViewRef = null
                    LabelViewGroup.sLineViewRef = null
                    LabelViewGroup.sQrCodeImageRef = null
                    LabelViewGroup.sSelectedAttribute = null
                    //撤销
                    group.iLabelViewGroup?.revocationOrRecover(mAttributes, mRemoveAttributes)
                }
            }
            // Redo takes the newest entry of removedAttributes and applies it again; an empty redo
            // list makes the tap a no-op. Three cases differ: an empty history, a redo entry for
            // the same element as the last history entry, and a redo entry for a different
            // element.
            R.id.layout_operate_revoke -> {
                val group = activity.mLabelView
                val mAttributes = group.elementAttributes
                val mRemoveAttributes = group.removedAttributes

                val size = mRemoveAttributes.size
                if (size != 0) {
                    group.clearSelection(group.iContentView)
                    // The newest entry on the removed list is the step to redo. Every path below
                    // moves it back to the end of the element list as UtilFunctions.copyAttribute of it.
                    val previousAttr = mRemoveAttributes[size - 1]
                    val mAttributeSize = mAttributes.size
                    // With no history left, the redone entry is added as a new view. Worked
                    // example: history [] and redo [A] become [copy of A] and [].
                    if (mAttributeSize == 0) {
                        // 没有元素时直接重新添加
                        when (previousAttr.viewType) {
                            0 -> {
                                group.textContentView?.addLabelTextView(previousAttr, false)
                                if (previousAttr.isExcel) {
                                    group.iContentView?.excelStatusView(previousAttr, true)
                                }
                            }
                            1 -> {
                                group.stickerContentView?.addImageView(previousAttr, false)
                            }
                            2 -> {
                                group.dateContentView?.addTextView(previousAttr, false)
                            }
                            3 -> {
                                group.codeContentView?.addCodeView(previousAttr, false)
                            }
                            4 -> {
                                group.borderContentView?.addBorderedView(previousAttr, false)
                            }
                            5 -> {
                                group.pictureContentView?.addPictureView(previousAttr, false)
                            }
                            6 -> {
                                group.shapeContentView?.addShapeView(previousAttr, false)
                            }
                            7 -> {
                                group.lineContentView?.addLineView(previousAttr, false)
                            }
                            8 -> {
                                group.qrCodeContentView?.addQrCodeView(previousAttr, false)
                            }
                        }
                        mRemoveAttributes.removeAt(size - 1)
                        mAttributes.add(UtilFunctions.copyAttribute(previousAttr))
                    } else {
                        // The two viewIds are compared to see whether the redone step belongs to
                        // the element the history last touched.
                        val mAttributeTime = mAttributes[mAttributeSize - 1].viewId
                        val mRemoveAttributeTime = previousAttr.viewId
                        if (mAttributeTime == mRemoveAttributeTime) {
                            // When the redone entry is a delete and its view is still on screen,
                            // redo removes the view again. Otherwise the view is refreshed from
                            // the redone entry, and this includes a delete whose view is already
                            // gone.
                            val view = group.getElementView(previousAttr.viewId)
                            when (previousAttr.viewType) {
                                0 -> {
                                    if (previousAttr.isDelete && view != null) {
                                        group.removeElementView(previousAttr)
                                    } else {
                                        if (group.textContentView != null) {
                                            group.textContentView?.refreshLabelTextView(previousAttr)
                                        }
                                    }
                                }
                                1 -> {
                                    if (previousAttr.isDelete && view != null) {
                                        group.removeElementView(previousAttr)
                                    } else {
                                        if (group.stickerContentView != null) {
                                            group.stickerContentView?.refreshImageView(previousAttr)
                                        }
                                    }
                                }
                                2 -> {
                                    if (previousAttr.isDelete && view != null) {
                                        group.removeElementView(previousAttr)
                                    } else {
                                        if (group.dateContentView != null) {
                                            group.dateContentView?.refreshTextView(previousAttr)
                                        }
                                    }
                                }
                                3 -> {
                                    if (previousAttr.isDelete && view != null) {
                                        group.removeElementView(previousAttr)
                                    } else {
                                        if (group.codeContentView != null) {
                                            group.codeContentView?.restoreBarcodeView(previousAttr)
                                        }
                                    }
                                }
                                4 -> {
                                    if (previousAttr.isDelete && view != null) {
                                        group.removeElementView(previousAttr)
                                    } else {
                                        if (group.borderContentView != null) {
                                            group.borderContentView?.updateBorderedView(previousAttr)
                                        }
                                    }
                                }
                                5 -> {
                                    if (previousAttr.isDelete && view != null) {
                                        group.removeElementView(previousAttr)
                                    } else {
                                        group.pictureContentView?.refreshPictureView(previousAttr)
                                    }
                                }
                                6 -> {
                                    if (previousAttr.isDelete && view != null) {
                                        group.removeElementView(previousAttr)
                                    } else {
                                        if (group.shapeContentView != null) {
                                            group.shapeContentView?.refreshShapeView(previousAttr)
                                        }
                                    }
                                }
                                7 -> {
                                    if (previousAttr.isDelete && view != null) {
                                        group.removeElementView(previousAttr)
                                    } else {
                                        if (group.lineContentView != null) {
                                            group.lineContentView?.refreshLineView(previousAttr)
                                        }
                                    }
                                }
                                8 -> {
                                    if (previousAttr.isDelete && view != null) {
                                        group.removeElementView(previousAttr)
                                    } else {
                                        if (group.qrCodeContentView != null) {
                                            group.qrCodeContentView?.refreshQrCodeView(previousAttr)
                                        }
                                    }
                                }
                            }
                            // Every branch here pops from the redo list and then pushes a copy
                            // onto the history, always after the view work.
                            mRemoveAttributes.removeAt(size - 1)
                            mAttributes.add(UtilFunctions.copyAttribute(previousAttr))
                        } else {
                            // The result decides between the two non-clear paths. Null means no
                            // earlier state was found for this element, so the view is added anew;
                            // a non-null result means the existing view is removed or refreshed.
                            val target_recycler_view_attr = group.findPreviousAttribute(previousAttr)
                            // Redoing a clear removes every element again and empties the static
                            // sAttributes, as the clear action itself does after recording its
                            // entry.
                            if (previousAttr.isClear) {
                                // 重新执行清空
                                group.clearAllElements()
                                mRemoveAttributes.removeAt(size - 1)
                                mAttributes.add(UtilFunctions.copyAttribute(previousAttr))
                                LabelViewGroup.sAttributes.clear()
                            } else if (target_recycler_view_attr == null) {
                                // With no earlier state for this element, the redone entry is
                                // added as a new view, using the same per-type add calls as undo.
                                when (previousAttr.viewType) {
                                    0 -> {
                                        // Type 0 entries get width 0 before being re-added. The
                                        // entry is changed in place, so the copy pushed onto the
                                        // history below also has width 0.
                                        previousAttr.width = 0
                                        group.textContentView?.addLabelTextView(previousAttr, false)
                                        if (previousAttr.isExcel) {
                                            group.iContentView?.excelStatusView(previousAttr, true)
                                        }
                                    }
                                    1 -> {
                                        group.stickerContentView?.addImageView(previousAttr, false)
                                    }
                                    2 -> {
                                        group.dateContentView?.addTextView(previousAttr, false)
                                    }
                                    3 -> {
                                        group.codeContentView?.addCodeView(previousAttr, false)
                                    }
                                    4 -> {
                                        group.borderContentView?.addBorderedView(previousAttr, false)
                                    }
                                    5 -> {
                                        group.pictureContentView?.addPictureView(previousAttr, false)
                                    }
                                    6 -> {
                                        group.shapeContentView?.addShapeView(previousAttr, false)
                                    }
                                    7 -> {
                                        group.lineContentView?.addLineView(previousAttr, false)
                                    }
                                    8 -> {
                                        group.qrCodeContentView?.addQrCodeView(previousAttr, false)
                                    }
                                }
                                mRemoveAttributes.removeAt(size - 1)
                                mAttributes.add(UtilFunctions.copyAttribute(previousAttr))
                            } else {
                                // Same remove-or-refresh choice as the matching-viewId branch
                                // above, with a fresh view lookup for this element.
                                val mView = group.getElementView(previousAttr.viewId)
                                when (previousAttr.viewType) {
                                    0 -> {
                                        if (previousAttr.isDelete && mView != null) {
                                            group.removeElementView(previousAttr)
                                        } else {
                                            if (group.textContentView != null) {
                                                group.textContentView?.refreshLabelTextView(previousAttr)
                                            }
                                        }
                                    }
                                    1 -> {
                                        if (previousAttr.isDelete && mView != null) {
                                            group.removeElementView(previousAttr)
                                        } else {
                                            if (group.stickerContentView != null) {
                                                group.stickerContentView?.refreshImageView(previousAttr)
                                            }
                                        }
                                    }
                                    2 -> {
                                        if (previousAttr.isDelete && mView != null) {
                                            group.removeElementView(previousAttr)
                                        } else {
                                            if (group.dateContentView != null) {
                                                group.dateContentView?.refreshTextView(previousAttr)
                                            }
                                        }
                                    }
                                    3 -> {
                                        if (previousAttr.isDelete && mView != null) {
                                            group.removeElementView(previousAttr)
                                        } else {
                                            if (group.codeContentView != null) {
                                                group.codeContentView?.restoreBarcodeView(previousAttr)
                                            }
                                        }
                                    }
                                    4 -> {
                                        if (previousAttr.isDelete && mView != null) {
                                            group.removeElementView(previousAttr)
                                        } else {
                                            if (group.borderContentView != null) {
                                                group.borderContentView?.updateBorderedView(previousAttr)
                                            }
                                        }
                                    }
                                    5 -> {
                                        if (previousAttr.isDelete && mView != null) {
                                            group.removeElementView(previousAttr)
                                        } else {
                                            group.pictureContentView?.refreshPictureView(previousAttr)
                                        }
                                    }
                                    6 -> {
                                        if (previousAttr.isDelete && mView != null) {
                                            group.removeElementView(previousAttr)
                                        } else {
                                            if (group.shapeContentView != null) {
                                                group.shapeContentView?.refreshShapeView(previousAttr)
                                            }
                                        }
                                    }
                                    7 -> {
                                        if (previousAttr.isDelete && mView != null) {
                                            group.removeElementView(previousAttr)
                                        } else {
                                            if (group.lineContentView != null) {
                                                group.lineContentView?.refreshLineView(previousAttr)
                                            }
                                        }
                                    }
                                    8 -> {
                                        if (previousAttr.isDelete && mView != null) {
                                            group.removeElementView(previousAttr)
                                        } else {
                                            if (group.qrCodeContentView != null) {
                                                group.qrCodeContentView?.refreshQrCodeView(previousAttr)
                                            }
                                        }
                                    }
                                }
                                mRemoveAttributes.removeAt(size - 1)
                                mAttributes.add(UtilFunctions.copyAttribute(previousAttr))
                            }
                        }
                        //回调
                        group.iLabelViewGroup?.revocationRecoverUpdateData(previousAttr)
                    }
                    // Reached after every non-empty redo, including the empty-history path, which
                    // skips the revocationRecoverUpdateData callback. As after undo, selection and
                    // all static references are reset before both lists go to iLabelViewGroup.
                    group.iContentView?.unSelectView()
                    LabelViewGroup.sTextViewRef = null
                    LabelViewGroup.sImageViewRef = null
                    LabelViewGroup.sBarcodeViewRef = null
                    LabelViewGroup.sPictureViewRef = null
                    LabelViewGroup.sShapeViewRef = null
                    LabelViewGroup.sLineViewRef = null
                    LabelViewGroup.sQrCodeImageRef = null
                    LabelViewGroup.sSelectedAttribute = null
                    group.iLabelViewGroup?.revocationOrRecover(mAttributes, mRemoveAttributes)
                }
            }
            // Selection is dropped through the activity before the empty check, so a tap with
            // nothing to clear still unselects.
            R.id.layout_operate_clear -> {
                activity.unSelectView()
                val group = activity.mLabelView
                // Clear works on the static sAttributes, not on elementAttributes. With no
                // elements it returns without recording anything.
                val mAttributes = LabelViewGroup.sAttributes
                if (mAttributes.size == 0) {
                    return
                }
                // A separate list is filled because sAttributes is cleared below. If sAttributes
                // itself were stored as clearList, the clear entry would end up holding an empty
                // list, and undo's isClear branch would have nothing to re-add.
                val mClearList: MutableList<ViewAttribute> = arrayListOf()
                mClearList.addAll(mAttributes)

                // The clear entry is a ViewAttribute built only for this record, with viewId -1
                // and isClear set. Undo and redo recognise it by isClear, re-adding from or
                // clearing again the elements in clearList.
                val mAttribute = ViewAttribute()
                mAttribute.viewId = -1
                mAttribute.isClear = true
                mAttribute.clearList = mClearList
                // The entry is recorded with code 6 (rotation uses 5) before sAttributes is
                // emptied and before any view is removed.
                LabelViewGroup.saveAndRecord(group, mAttribute, 6)
                mAttributes.clear()

                // The views are removed last, after the clear entry has been recorded and
                // sAttributes emptied.
                group.clearAllElements()
            }
        }
    }

}
