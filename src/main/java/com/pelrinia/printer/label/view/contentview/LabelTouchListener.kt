/*
 * Turns single-finger touches on a label element into selection, tap-to-deselect and drag-to-move,
 * and writes the new offset back into the selected attribute. One listener instance holds a
 * content view object and a kind code. onTouch casts to the matching type and runs a down, release
 * and move sequence against that object's flag and coordinate fields. Down selects the touched
 * element through the group and arms dragging. Move starts a drag only after the finger passes the
 * object's touchSlop, then shifts the view's translation by the scaled screen delta, and release
 * either deselects on a quick tap or records the finished drag. State is shared through
 * LabelViewGroup's static sAttributes and sSelectedAttribute, and through the pointerId field that
 * links the phases of one gesture.
 */
package com.pelrinia.printer.label.view.contentview

import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.pelrinia.printer.label.view.LabelViewGroup

/**
 * Drag and tap handling shared by the label content views; [kind] tells which
 * content view type [dragState] is.
 */
class LabelTouchListener(
    val dragState: Any,
    val labelGroup: LabelViewGroup,
    val kind: Int
) : View.OnTouchListener {
    /**
     * Id of the pointer that started the current gesture, or -1 between gestures. Release and move
     * compare it with the id at pointer index 0, and events that don't match fall through to the
     * final return false.
     */
    var pointerId = -1
    /**
     * Dispatches on kind: 0 BorderContentView, 1 CodeContentView, 2 TextContentView, 3 LineContentView,
     * 4 PictureContentView, 5 QrCodeContentView, 6 ShapeContentView, 7 ImageContentView, any other
     * value TextContentView2. If kind does not match dragState's actual type, the cast throws
     * ClassCastException on the first touch. Every branch follows the same down / release / move
     * pattern.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Every branch casts dragState again on each event. The steps are the same across
        // branches, but one role (armed flag, selection made by this touch, drag started,
        // reference point) has a different field name per type, as noted at the top of each
        // branch.
        when (kind) {
            0 -> {
                // In this branch hasMoved is the armed flag set on down. isLongPress marks an
                // element selected by this very touch, isPressed turns true once the finger passes
                // touchSlop, and startX/startY hold the last applied raw screen point.
                val editTextView = dragState as BorderContentView
                when (event.actionMasked) {
                    // actionMasked 0 is MotionEvent.ACTION_DOWN. All per-gesture fields are reset
                    // before anything else, so flags from an earlier gesture cannot leak into this
                    // one.
                    0 -> {
                        pointerId = event.getPointerId(0)
                        // The press time is kept for the tap test on release, which needs the gap
                        // to be under 200 ms.
                        editTextView.pressStartTime = System.currentTimeMillis()
                        editTextView.hasMoved = false
                        editTextView.isPressed = false
                        editTextView.isLongPress = false
                        // Raw coordinates are screen-based, so later deltas stay correct while the
                        // view itself is translated under the finger.
                        editTextView.startX = event.rawX
                        editTextView.startY = event.rawY
                        // Scans every attribute without stopping at the first match, and each
                        // entry whose viewId equals this view's id is handled. If no entry
                        // matches, hasMoved stays false and the move events of this gesture do
                        // nothing.
                        for (attributeView in LabelViewGroup.sAttributes) {
                            if (attributeView.viewId == view.getId()) {
                                // Touching an element that is not yet selected first clears the
                                // current selection, passing this object's layoutListener, then
                                // selects this view and its attribute. Touching an already
                                // selected element skips this step and keeps the selection.
                                if (!attributeView.isSelect) {
                                    labelGroup.clearSelection(editTextView.layoutListener)
                                    labelGroup.selectElement(view, attributeView)
                                    attributeView.isSelect = true
                                    // Marks the selection as made by this touch, which stops the
                                    // release step from treating the same quick tap as a deselect.
                                    editTextView.isLongPress = true
                                }
                                // Armed for dragging whether or not the element was already
                                // selected.
                                editTextView.hasMoved = true
                            }
                        }
                        // Keeps the parent from intercepting the rest of this gesture, so a drag
                        // is not taken over by the container.
                        view.getParent().requestDisallowInterceptTouchEvent(true)
                        // Returning true for down makes this view the target of the rest of the
                        // gesture, so the move and release events reach this listener.
                        return true
                    }
                    // 1 is ACTION_UP and 6 is ACTION_POINTER_UP. Both end the gesture only if the
                    // pointer at index 0 is the one recorded on down.
                    1, 6 -> {
                        if (event.getPointerId(0) == pointerId) {
                            // Cleared first, so no later move can continue this drag.
                            pointerId = -1
                            // The selection is read from the group's static field, not from this
                            // view. It may be the element selected on down, or null if nothing is
                            // selected.
                            val editTextAttribute = LabelViewGroup.sSelectedAttribute
                            if (editTextAttribute != null) {
                                // A quick tap on an element that was already selected deselects
                                // it. Example: press at 1000 ms and release at 1150 ms with no
                                // slop crossing; isLongPress is false because the element was
                                // selected before the touch, and 150 < 200, so the selection is
                                // cleared. The same tap on an unselected element keeps the
                                // selection made on down.
                                if (System.currentTimeMillis() - editTextView.pressStartTime < 200 && !editTextView.isPressed && editTextAttribute.isSelect && !editTextView.isLongPress) {
                                    labelGroup.clearSelection(editTextView.layoutListener)
                                }
                                // Only a drag of an unlocked element is recorded. A tap, or any
                                // gesture on a locked element, records nothing.
                                if (editTextView.isPressed && !editTextAttribute.isLock) {
                                    // Called once per finished drag, not once per move, so each
                                    // drag yields a single record.
                                    LabelViewGroup.saveAndRecord(labelGroup, editTextAttribute, 3)
                                }
                            }
                            // Hidden on every matched release in this branch, even when no
                            // attribute is selected.
                            labelGroup.setPrintAreaVisible(false)
                            // Consumed, so the release is not passed on to the view's own
                            // onTouchEvent.
                            return true
                        }
                    }
                    // 2 is ACTION_MOVE. Moves are ignored unless they come from the tracked
                    // pointer and down found an attribute for this view.
                    2 -> {
                        if (event.getPointerId(0) == pointerId && editTextView.hasMoved) {
                            // lineThickness and moveDistance hold the absolute x and y distances
                            // from the last applied point. Before a drag starts, that point is
                            // still the down position, so the slop test measures total travel from
                            // the press.
                            val lineThickness = Math.abs(event.rawX - editTextView.startX)
                            val moveDistance = Math.abs(event.rawY - editTextView.startY)
                            // Crossing touchSlop on either axis starts the drag, and isPressed
                            // stays true for the rest of the gesture even if the finger returns.
                            // Example: touchSlop 8, down at (100,100), move to (105,110): 10 > 8
                            // on y, so the drag begins.
                            if (lineThickness > editTextView.touchSlop || moveDistance > editTextView.touchSlop) {
                                editTextView.isPressed = true
                            }
                            val editTextAttribute2 = LabelViewGroup.sSelectedAttribute
                            // The view moves only if the selected attribute belongs to this view
                            // and is unlocked. A locked element still sets isPressed, but it never
                            // moves and nothing is recorded on release.
                            if (editTextAttribute2 != null && editTextView.isPressed && !editTextAttribute2.isLock && editTextAttribute2.viewId == view.getId()) {
                                val initialLineOffset = event.rawX
                                val newLineOffset = event.rawY
                                val deltaX = initialLineOffset - editTextView.startX
                                val deltaY = newLineOffset - editTextView.startY
                                // Raw deltas are in screen pixels, while translation is in the
                                // group's unscaled space. Dividing by the group's scale keeps the
                                // element under the finger. Example: with scaleX 2, a 10 px move
                                // adds 5 to translationX.
                                view.setTranslationX(view.getTranslationX() + (deltaX / labelGroup.getScaleX()))
                                view.setTranslationY(view.getTranslationY() + (deltaY / labelGroup.getScaleY()))
                                // The reference point advances only after a move is applied. The
                                // first drag step therefore includes all travel since down, and
                                // while a move is not applied (other selection, lock) the travel
                                // keeps adding up.
                                editTextView.startX = initialLineOffset
                                editTextView.startY = newLineOffset
                                // The attribute stores the view's translation, so the saved
                                // position and the on-screen offset match after each applied move.
                                editTextAttribute2.xPosition = view.getTranslationX()
                                editTextAttribute2.yPosition = view.getTranslationY()
                                // The handles and print area follow each applied move, and release
                                // hides the print area again.
                                labelGroup.updateHandles()
                                labelGroup.setPrintAreaVisible(true)
                            }
                        }
                    }
                }
            }
            1 -> {
                // Same flow with other field names. autoWidth is the armed flag, resizing marks a
                // selection made by this touch, draggable turns true past touchSlop, lastTime is
                // the press time, and currentTouchView is passed to clearSelection.
                val codeContentView = dragState as CodeContentView
                when (event.actionMasked) {
                    0 -> {
                        pointerId = event.getPointerId(0)
                        codeContentView.lastTime = System.currentTimeMillis()
                        codeContentView.autoWidth = false
                        codeContentView.draggable = false
                        codeContentView.resizing = false
                        codeContentView.startX = event.rawX
                        codeContentView.startY = event.rawY
                        for (labelViewAttribute in LabelViewGroup.sAttributes) {
                            if (labelViewAttribute.viewId == view.getId()) {
                                if (!labelViewAttribute.isSelect) {
                                    labelGroup.clearSelection(codeContentView.currentTouchView)
                                    labelGroup.selectElement(view, labelViewAttribute)
                                    labelViewAttribute.isSelect = true
                                    codeContentView.resizing = true
                                }
                                codeContentView.autoWidth = true
                            }
                        }
                        view.getParent().requestDisallowInterceptTouchEvent(true)
                        return true
                    }
                    1, 6 -> {
                        if (event.getPointerId(0) == pointerId) {
                            pointerId = -1
                            val labelViewAttribute = LabelViewGroup.sSelectedAttribute
                            if (labelViewAttribute != null) {
                                // Same quick-tap deselect as the border branch, with draggable as
                                // the drag flag and resizing as the fresh-selection flag.
                                if (System.currentTimeMillis() - codeContentView.lastTime < 200 && !codeContentView.draggable && labelViewAttribute.isSelect && !codeContentView.resizing) {
                                    labelGroup.clearSelection(codeContentView.currentTouchView)
                                }
                                if (codeContentView.draggable && !labelViewAttribute.isLock) {
                                    LabelViewGroup.saveAndRecord(labelGroup, labelViewAttribute, 3)
                                }
                                // Unlike the border branch, the print area is hidden only when an
                                // attribute is selected.
                                labelGroup.setPrintAreaVisible(false)
                            }
                            return true
                        }
                    }
                    2 -> {
                        // Move is gated on autoWidth, which down sets only when an attribute
                        // matches this view.
                        if (event.getPointerId(0) == pointerId && codeContentView.autoWidth) {
                            val dx = event.rawX
                            val dy = event.rawY
                            val deltaX = Math.abs(dx - codeContentView.startX)
                            val deltaY = Math.abs(dy - codeContentView.startY)
                            if (deltaX > codeContentView.touchSlop || deltaY > codeContentView.touchSlop) {
                                codeContentView.draggable = true
                            }
                            val labelViewAttribute2 = LabelViewGroup.sSelectedAttribute
                            if (labelViewAttribute2 != null && codeContentView.draggable && !labelViewAttribute2.isLock && labelViewAttribute2.viewId == view.getId()) {
                                val x = dx - codeContentView.startX
                                val y = dy - codeContentView.startY
                                view.setTranslationX(view.getTranslationX() + (x / labelGroup.getScaleX()))
                                view.setTranslationY(view.getTranslationY() + (y / labelGroup.getScaleY()))
                                codeContentView.startX = dx
                                codeContentView.startY = dy
                                labelViewAttribute2.xPosition = view.getTranslationX()
                                labelViewAttribute2.yPosition = view.getTranslationY()
                                labelGroup.updateHandles()
                                labelGroup.setPrintAreaVisible(true)
                            }
                        }
                    }
                }
            }
            2 -> {
                // In the text branch, moving is the armed flag and rotating marks a selection made
                // by this touch. longPressed turns true past touchSlop and is also the flag that
                // lets release record the drag, and lastX/lastY is the reference point.
                val dragState = this.dragState as TextContentView
                when (event.actionMasked) {
                    0 -> {
                        pointerId = event.getPointerId(0)
                        dragState.downTime = System.currentTimeMillis()
                        dragState.moving = false
                        dragState.longPressed = false
                        dragState.rotating = false
                        dragState.lastX = event.rawX
                        dragState.lastY = event.rawY
                        for (attribute in LabelViewGroup.sAttributes) {
                            if (attribute.viewId == view.getId()) {
                                if (!attribute.isSelect) {
                                    labelGroup.clearSelection(dragState.currentView)
                                    labelGroup.selectElement(view, attribute)
                                    attribute.isSelect = true
                                    dragState.rotating = true
                                }
                                dragState.moving = true
                            }
                        }
                        view.getParent().requestDisallowInterceptTouchEvent(true)
                        return true
                    }
                    1, 6 -> {
                        if (event.getPointerId(0) == pointerId) {
                            pointerId =
                                -1
                            // pressed is reset on release, before the tap test below reads it.
                            dragState.pressed = false
                            val now = System.currentTimeMillis()
                            val selectedAttribute = LabelViewGroup.sSelectedAttribute
                            if (selectedAttribute != null) {
                                // The tap window here is 300 ms rather than 200. Because pressed
                                // was set false a few lines up, the !pressed term holds at this
                                // point, and the outcome rests on the other terms.
                                if (now - dragState.downTime < 300 && !dragState.longPressed && !dragState.pressed && selectedAttribute.isSelect && !dragState.rotating) {
                                    labelGroup.clearSelection(dragState.currentView)
                                }
                                if (dragState.longPressed && !selectedAttribute.isLock) {
                                    LabelViewGroup.saveAndRecord(labelGroup, selectedAttribute, 3)
                                }
                            }
                            labelGroup.setPrintAreaVisible(false)
                            return true
                        }
                    }
                    2 -> {
                        if (event.getPointerId(0) == pointerId) {
                            if (dragState.moving) {
                                val changeX = event.rawX
                                val changeY = event.rawY
                                val distanceX = Math.abs(changeX - dragState.lastX)
                                val distanceY = Math.abs(changeY - dragState.lastY)
                                // The same lasting slop test as the other branches, measured from
                                // the last applied point.
                                if (distanceX > dragState.touchSlop || distanceY > dragState.touchSlop) {
                                    dragState.longPressed = true
                                }
                                val selectedAttribute = LabelViewGroup.sSelectedAttribute
                                if (selectedAttribute != null && dragState.longPressed && !selectedAttribute.isLock && selectedAttribute.viewId == view.getId()) {
                                    val dx = changeX - dragState.lastX
                                    val dy = changeY - dragState.lastY
                                    view.setTranslationX(view.getTranslationX() + (dx / labelGroup.getScaleX()))
                                    view.setTranslationY(view.getTranslationY() + (dy / labelGroup.getScaleY()))
                                    dragState.lastX = changeX
                                    dragState.lastY = changeY
                                    selectedAttribute.xPosition = view.getTranslationX()
                                    selectedAttribute.yPosition = view.getTranslationY()
                                    labelGroup.updateHandles()
                                    labelGroup.setPrintAreaVisible(true)
                                }
                            }
                        }
                    }
                }
            }
            3 -> {
                // The line branch follows the text branch field by field (moving, rotating,
                // longPressed, lastX/lastY, currentView). It uses a 200 ms tap window and has no
                // pressed field.
                val dragState = this.dragState as LineContentView
                when (event.actionMasked) {
                    0 -> {
                        pointerId = event.getPointerId(0)
                        dragState.downTime = System.currentTimeMillis()
                        dragState.moving = false
                        dragState.longPressed = false
                        dragState.rotating = false
                        dragState.lastX = event.rawX
                        dragState.lastY = event.rawY
                        for (attribute in LabelViewGroup.sAttributes) {
                            if (attribute.viewId == view.getId()) {
                                if (!attribute.isSelect) {
                                    labelGroup.clearSelection(dragState.currentView)
                                    labelGroup.selectElement(view, attribute)
                                    attribute.isSelect = true
                                    dragState.rotating = true
                                }
                                dragState.moving = true
                            }
                        }
                        view.getParent().requestDisallowInterceptTouchEvent(true)
                        return true
                    }
                    1, 6 -> {
                        if (event.getPointerId(0) == pointerId) {
                            pointerId =
                                -1
                            val selectedAttribute = LabelViewGroup.sSelectedAttribute
                            if (selectedAttribute != null) {
                                // A tap under 200 ms on an element selected before this touch
                                // clears it. A tap that made the selection keeps it, because
                                // rotating is true.
                                if (System.currentTimeMillis() - dragState.downTime < 200 && !dragState.longPressed && selectedAttribute.isSelect && !dragState.rotating) {
                                    labelGroup.clearSelection(dragState.currentView)
                                }
                                if (dragState.longPressed && !selectedAttribute.isLock) {
                                    LabelViewGroup.saveAndRecord(labelGroup, selectedAttribute, 3)
                                }
                                // The print area is hidden only inside the null check here.
                                labelGroup.setPrintAreaVisible(false)
                            }
                            return true
                        }
                    }
                    2 -> {
                        if (event.getPointerId(0) == pointerId) {
                            if (dragState.moving) {
                                val changeX = event.rawX
                                val changeY = event.rawY
                                val distanceX = Math.abs(changeX - dragState.lastX)
                                val distanceY = Math.abs(changeY - dragState.lastY)
                                if (distanceX > dragState.touchSlop || distanceY > dragState.touchSlop) {
                                    dragState.longPressed = true
                                }
                                val selectedAttribute = LabelViewGroup.sSelectedAttribute
                                if (selectedAttribute != null && dragState.longPressed && !selectedAttribute.isLock && selectedAttribute.viewId == view.getId()) {
                                    val dx = changeX - dragState.lastX
                                    val dy = changeY - dragState.lastY
                                    // Screen delta divided by the group scale.
                                    // lastX/lastY then advance to the current raw point.
                                    view.setTranslationX(view.getTranslationX() + (dx / labelGroup.getScaleX()))
                                    view.setTranslationY(view.getTranslationY() + (dy / labelGroup.getScaleY()))
                                    dragState.lastX = changeX
                                    dragState.lastY = changeY
                                    selectedAttribute.xPosition = view.getTranslationX()
                                    selectedAttribute.yPosition = view.getTranslationY()
                                    labelGroup.updateHandles()
                                    labelGroup.setPrintAreaVisible(true)
                                }
                            }
                        }
                    }
                }
            }
            4 -> {
                // In the picture branch, moved is the armed flag and scaling marks a selection
                // made by this touch. dragging turns true past touchSlop, downX/downY is the
                // reference point and advances with each applied move, and gestureHelper is passed
                // to clearSelection.
                val dragState = this.dragState as PictureContentView
                when (event.actionMasked) {
                    0 -> {
                        pointerId = event.getPointerId(0)
                        dragState.downTime = System.currentTimeMillis()
                        dragState.moved = false
                        dragState.dragging = false
                        dragState.scaling = false
                        dragState.downX = event.rawX
                        dragState.downY = event.rawY
                        for (attribute in LabelViewGroup.sAttributes) {
                            if (attribute.viewId == view.getId()) {
                                if (!attribute.isSelect) {
                                    labelGroup.clearSelection(dragState.gestureHelper)
                                    labelGroup.selectElement(view, attribute)
                                    attribute.isSelect = true
                                    dragState.scaling = true
                                }
                                dragState.moved = true
                            }
                        }
                        view.getParent().requestDisallowInterceptTouchEvent(true)
                        return true
                    }
                    1, 6 -> {
                        if (event.getPointerId(0) == pointerId) {
                            pointerId =
                                -1
                            val pictureAttribute = LabelViewGroup.sSelectedAttribute
                            if (pictureAttribute != null) {
                                // When scaling is true, this touch made the selection, so the tap
                                // keeps it. Otherwise a tap under 200 ms without dragging clears
                                // it.
                                if (System.currentTimeMillis() - dragState.downTime < 200 && !dragState.dragging && pictureAttribute.isSelect && !dragState.scaling) {
                                    labelGroup.clearSelection(dragState.gestureHelper)
                                }
                                if (dragState.dragging && !pictureAttribute.isLock) {
                                    LabelViewGroup.saveAndRecord(labelGroup, pictureAttribute, 3)
                                }
                                labelGroup.setPrintAreaVisible(false)
                            }
                            return true
                        }
                    }
                    2 -> {
                        if (event.getPointerId(0) == pointerId) {
                            if (dragState.moved) {
                                // Distances are taken from downX/downY, which by now holds the
                                // last applied point rather than the press position once a drag is
                                // under way.
                                val lineThickness = Math.abs(event.rawX - dragState.downX)
                                val moveDistance = Math.abs(event.rawY - dragState.downY)
                                if (lineThickness > dragState.touchSlop || moveDistance > dragState.touchSlop) {
                                    dragState.dragging = true
                                }
                                val pictureAttribute2 = LabelViewGroup.sSelectedAttribute
                                if (pictureAttribute2 != null && dragState.dragging && !pictureAttribute2.isLock && pictureAttribute2.viewId == view.getId()) {
                                    val initialLineOffset = event.rawX
                                    val newLineOffset = event.rawY
                                    val deltaX = initialLineOffset - dragState.downX
                                    val deltaY = newLineOffset - dragState.downY
                                    view.setTranslationX(view.getTranslationX() + (deltaX / labelGroup.getScaleX()))
                                    view.setTranslationY(view.getTranslationY() + (deltaY / labelGroup.getScaleY()))
                                    dragState.downX = initialLineOffset
                                    dragState.downY = newLineOffset
                                    pictureAttribute2.xPosition = view.getTranslationX()
                                    pictureAttribute2.yPosition = view.getTranslationY()
                                    // Writes the new position to the debug log on every applied
                                    // move.
                                    Log.d("MyAppLog_", "${pictureAttribute2.xPosition} -- ${pictureAttribute2.yPosition}")
                                    labelGroup.updateHandles()
                                    labelGroup.setPrintAreaVisible(true)
                                }
                            }
                        }
                    }
                }
            }
            5 -> {
                // The QR branch has its own mapping. moving is the armed flag, longPressed marks a
                // selection made by this touch, and moved is the drag flag that gates both the
                // move and the record on release.
                val dragState = this.dragState as QrCodeContentView
                when (event.actionMasked) {
                    0 -> {
                        pointerId = event.getPointerId(0)
                        dragState.downTime = System.currentTimeMillis()
                        dragState.moving = false
                        dragState.moved = false
                        dragState.longPressed = false
                        dragState.startX = event.rawX
                        dragState.startY = event.rawY
                        for (attribute in LabelViewGroup.sAttributes) {
                            if (attribute.viewId == view.getId()) {
                                if (!attribute.isSelect) {
                                    labelGroup.clearSelection(dragState.currentView)
                                    labelGroup.selectElement(view, attribute)
                                    attribute.isSelect = true
                                    dragState.longPressed = true
                                }
                                dragState.moving = true

                            }
                        }
                        view.getParent().requestDisallowInterceptTouchEvent(true)
                        return true
                    }
                    1, 6 -> {
                        if (event.getPointerId(0) == pointerId) {
                            pointerId =
                                -1
                            val shapeAttribute = LabelViewGroup.sSelectedAttribute
                            if (shapeAttribute != null) {
                                // The tap test reads moved as the drag flag and longPressed as the
                                // fresh-selection flag. This is the reverse of the text branch,
                                // where longPressed means dragging.
                                if (System.currentTimeMillis() - dragState.downTime < 200 && !dragState.moved && shapeAttribute.isSelect && !dragState.longPressed) {
                                    labelGroup.clearSelection(dragState.currentView)
                                }
                                if (dragState.moved && !shapeAttribute.isLock) {
                                    LabelViewGroup.saveAndRecord(labelGroup, shapeAttribute, 3)
                                }
                                labelGroup.setPrintAreaVisible(false)
                            }
                            return true
                        }
                    }
                    2 -> {
                        if (event.getPointerId(0) == pointerId) {
                            if (dragState.moving) {
                                val toX = event.rawX
                                val toY = event.rawY
                                val dx = Math.abs(toX - dragState.startX)
                                val dy = Math.abs(toY - dragState.startY)
                                // Setting moved here is what lets the block below move the view
                                // and lets release record the drag.
                                if (dx > dragState.touchSlop || dy > dragState.touchSlop) {
                                    dragState.moved = true
                                }
                                val shapeAttribute2 = LabelViewGroup.sSelectedAttribute
                                if (shapeAttribute2 != null && dragState.moved && !shapeAttribute2.isLock && shapeAttribute2.viewId == view.getId()) {
                                    val xDistance = toX - dragState.startX
                                    val yDistance = toY - dragState.startY
                                    view.setTranslationX(view.getTranslationX() + (xDistance / labelGroup.getScaleX()))
                                    view.setTranslationY(view.getTranslationY() + (yDistance / labelGroup.getScaleY()))
                                    dragState.startX = toX
                                    dragState.startY = toY
                                    shapeAttribute2.xPosition = view.getTranslationX()
                                    shapeAttribute2.yPosition = view.getTranslationY()
                                    labelGroup.updateHandles()
                                    labelGroup.setPrintAreaVisible(true)
                                }
                            }
                        }
                    }
                }
            }
            6 -> {
                // The shape branch matches the picture branch field for field, including
                // gestureHelper for clearSelection and downX/downY as the moving reference point.
                val dragState = this.dragState as ShapeContentView
                when (event.actionMasked) {
                    0 -> {
                        pointerId = event.getPointerId(0)
                        dragState.downTime = System.currentTimeMillis()
                        dragState.moved = false
                        dragState.dragging = false
                        dragState.scaling = false
                        dragState.downX = event.rawX
                        dragState.downY = event.rawY
                        for (attribute in LabelViewGroup.sAttributes) {
                            if (attribute.viewId == view.getId()) {
                                if (!attribute.isSelect) {
                                    labelGroup.clearSelection(dragState.gestureHelper)
                                    labelGroup.selectElement(view, attribute)
                                    attribute.isSelect = true
                                    dragState.scaling = true
                                }
                                dragState.moved = true
                            }
                        }
                        view.getParent().requestDisallowInterceptTouchEvent(true)
                        return true
                    }
                    1, 6 -> {
                        if (event.getPointerId(0) == pointerId) {
                            pointerId =
                                -1
                            val shapeAttribute = LabelViewGroup.sSelectedAttribute
                            if (shapeAttribute != null) {
                                // Quick-tap deselect with a 200 ms window. scaling blocks it when
                                // this same touch made the selection.
                                if (System.currentTimeMillis() - dragState.downTime < 200 && !dragState.dragging && shapeAttribute.isSelect && !dragState.scaling) {
                                    labelGroup.clearSelection(dragState.gestureHelper)
                                }
                                if (dragState.dragging && !shapeAttribute.isLock) {
                                    LabelViewGroup.saveAndRecord(labelGroup, shapeAttribute, 3)
                                }
                                labelGroup.setPrintAreaVisible(false)
                            }
                            return true
                        }
                    }
                    2 -> {
                        if (event.getPointerId(0) == pointerId) {
                            if (dragState.moved) {
                                val changeX = event.rawX
                                val changeY = event.rawY
                                val distanceX = Math.abs(changeX - dragState.downX)
                                val distanceY = Math.abs(changeY - dragState.downY)
                                if (distanceX > dragState.touchSlop || distanceY > dragState.touchSlop) {
                                    dragState.dragging = true
                                }
                                val shapeAttribute2 = LabelViewGroup.sSelectedAttribute
                                if (shapeAttribute2 != null && dragState.dragging && !shapeAttribute2.isLock && shapeAttribute2.viewId == view.getId()) {
                                    val dx = changeX - dragState.downX
                                    val dy = changeY - dragState.downY
                                    view.setTranslationX(view.getTranslationX() + (dx / labelGroup.getScaleX()))
                                    view.setTranslationY(view.getTranslationY() + (dy / labelGroup.getScaleY()))
                                    dragState.downX = changeX
                                    dragState.downY = changeY
                                    shapeAttribute2.xPosition = view.getTranslationX()
                                    shapeAttribute2.yPosition = view.getTranslationY()
                                    labelGroup.updateHandles()
                                    labelGroup.setPrintAreaVisible(true)
                                }
                            }
                        }
                    }
                }
            }
            7 -> {
                // The image branch is the same as the picture and shape branches, without the
                // debug log.
                val dragState = this.dragState as ImageContentView
                when (event.actionMasked) {
                    0 -> {
                        pointerId = event.getPointerId(0)
                        dragState.downTime = System.currentTimeMillis()
                        dragState.moved = false
                        dragState.dragging = false
                        dragState.scaling = false
                        dragState.downX = event.rawX
                        dragState.downY = event.rawY
                        for (attribute in LabelViewGroup.sAttributes) {
                            if (attribute.viewId == view.getId()) {
                                if (!attribute.isSelect) {
                                    labelGroup.clearSelection(dragState.gestureHelper)
                                    labelGroup.selectElement(view, attribute)
                                    attribute.isSelect = true
                                    dragState.scaling = true
                                }
                                dragState.moved = true
                            }
                        }
                        view.getParent().requestDisallowInterceptTouchEvent(true)
                        return true
                    }
                    1, 6 -> {
                        if (event.getPointerId(0) == pointerId) {
                            pointerId =
                                -1
                            val imageAttribute = LabelViewGroup.sSelectedAttribute
                            if (imageAttribute != null) {
                                // Quick-tap deselect as in the picture branch, with dragging and
                                // scaling in the same roles.
                                if (System.currentTimeMillis() - dragState.downTime < 200 && !dragState.dragging && imageAttribute.isSelect && !dragState.scaling) {
                                    labelGroup.clearSelection(dragState.gestureHelper)
                                }
                                if (dragState.dragging && !imageAttribute.isLock) {
                                    LabelViewGroup.saveAndRecord(labelGroup, imageAttribute, 3)
                                }
                                labelGroup.setPrintAreaVisible(false)
                            }
                            return true
                        }
                    }
                    2 -> {
                        if (event.getPointerId(0) == pointerId) {
                            if (dragState.moved) {
                                val lineThickness = Math.abs(event.rawX - dragState.downX)
                                val moveDistance = Math.abs(event.rawY - dragState.downY)
                                if (lineThickness > dragState.touchSlop || moveDistance > dragState.touchSlop) {
                                    dragState.dragging = true
                                }
                                val imageAttribute2 = LabelViewGroup.sSelectedAttribute
                                if (imageAttribute2 != null && dragState.dragging && !imageAttribute2.isLock && imageAttribute2.viewId == view.getId()) {
                                    // newLineOffset holds rawX and initialLineOffset holds rawY,
                                    // and each feeds its own axis below.
                                    val newLineOffset = event.rawX
                                    val initialLineOffset = event.rawY
                                    val deltaX = newLineOffset - dragState.downX
                                    val deltaY = initialLineOffset - dragState.downY
                                    view.setTranslationX(view.getTranslationX() + (deltaX / labelGroup.getScaleX()))
                                    view.setTranslationY(view.getTranslationY() + (deltaY / labelGroup.getScaleY()))
                                    dragState.downX = newLineOffset
                                    dragState.downY = initialLineOffset
                                    imageAttribute2.xPosition = view.getTranslationX()
                                    imageAttribute2.yPosition = view.getTranslationY()
                                    labelGroup.updateHandles()
                                    labelGroup.setPrintAreaVisible(true)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Fallback for every other kind. moved is the armed flag, rotating is set when
                // this touch made the selection, dragging turns true past touchSlop, and release
                // checks for a double tap instead of doing tap-to-deselect.
                val labelState = dragState as TextContentView2
                when (event.actionMasked) {
                    0 -> {
                        pointerId = event.getPointerId(0)
                        labelState.downTime = System.currentTimeMillis()
                        labelState.moved = false
                        labelState.dragging = false
                        labelState.rotating = false
                        labelState.lastX = event.rawX
                        labelState.lastY = event.rawY
                        for (attribute in LabelViewGroup.sAttributes) {
                            if (attribute.viewId == view.getId()) {
                                if (!attribute.isSelect) {
                                    labelGroup.clearSelection(labelState.currentView)
                                    labelGroup.selectElement(view, attribute)
                                    attribute.isSelect = true
                                    labelState.rotating = true
                                }
                                labelState.moved = true
                            }
                        }
                        view.getParent().requestDisallowInterceptTouchEvent(true)
                        return true
                    }
                    1, 6 -> {
                        if (event.getPointerId(0) == pointerId) {
                            pointerId =
                                -1
                            // doubleTapped starts false on each matched release and turns true
                            // only when this release follows the previous one closely.
                            labelState.doubleTapped = false
                            // This local has the same name as the field. The field keeps the
                            // previous release time until it is overwritten below.
                            val lastClickTime = System.currentTimeMillis()
                            val attribute3 = LabelViewGroup.sSelectedAttribute
                            if (attribute3 != null) {
                                // The gap is measured between two releases, not from press to
                                // release. Example: previous release at 5000 ms, this one at 5150
                                // ms: 150 < 200, so doubleClick runs on currentView if it is not
                                // null.
                                if (lastClickTime - labelState.lastClickTime < 200) {
                                    labelState.doubleTapped = true
                                    labelState.currentView?.doubleClick()
                                }
                                // Stored after the comparison, so the next release compares
                                // against this one. This happens only while an attribute is
                                // selected.
                                labelState.lastClickTime =
                                    lastClickTime
                                // The callback runs at least 450 ms after this release and
                                // compares against the captured local. By then the difference is
                                // already over 180, so doubleTapped is reset.
                                view.postDelayed({
                                    if (System.currentTimeMillis() - lastClickTime > 180) {
                                        labelState.doubleTapped = false
                                    }
                                }, 450)
                                // A drag is recorded on release as in the other branches, but a
                                // quick tap here never clears the selection.
                                if (labelState.dragging && !attribute3.isLock) {
                                    LabelViewGroup.saveAndRecord(labelGroup, attribute3, 3)
                                }
                            }
                            // Hidden on every matched release, whether or not an attribute is
                            // selected.
                            labelGroup.setPrintAreaVisible(false)
                            return true
                        }
                    }
                    2 -> {
                        if (event.getPointerId(0) == pointerId) {
                            if (labelState.moved) {
                                val changeX = event.rawX
                                val changeY = event.rawY
                                val distanceX = Math.abs(changeX - labelState.lastX)
                                val distanceY = Math.abs(changeY - labelState.lastY)
                                // The lasting slop test from the last applied point. Nothing here
                                // runs unless down set moved.
                                if (distanceX > labelState.touchSlop || distanceY > labelState.touchSlop) {
                                    labelState.dragging = true
                                }
                                val attribute2 = LabelViewGroup.sSelectedAttribute
                                // Moves are applied only for the unlocked selected attribute of
                                // this view. A locked element still counts as dragging, but it is
                                // not recorded on release.
                                if (attribute2 != null && labelState.dragging && !attribute2.isLock && attribute2.viewId == view.getId()) {
                                    val dx = changeX - labelState.lastX
                                    val dy = changeY - labelState.lastY
                                    view.setTranslationX(view.getTranslationX() + (dx / labelGroup.getScaleX()))
                                    view.setTranslationY(view.getTranslationY() + (dy / labelGroup.getScaleY()))
                                    labelState.lastX = changeX
                                    labelState.lastY = changeY
                                    attribute2.xPosition = view.getTranslationX()
                                    attribute2.yPosition = view.getTranslationY()
                                    labelGroup.updateHandles()
                                    labelGroup.setPrintAreaVisible(true)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a release or move doesn't match the tracked pointer, and for every move,
        // since the move branches don't return. Also reached for other actions such as
        // ACTION_CANCEL, which leaves pointerId unchanged. Returning false lets View run its own
        // onTouchEvent for these events.
        return false
    }

}
