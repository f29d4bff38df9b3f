/*
 * Handles an activity result in one of three ways chosen by kind: kinds 0 and 1 expect a Map whose
 * values are read as Booleans, and any other kind expects an ActivityResult and reads its
 * DEVICE_NAME extra when the result is RESULT_OK and carries data.
 */
package com.pelrinia.printer.document.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.pelrinia.printer.label.ui.LabelPrintPreviewActivity;

import java.util.Iterator;
import java.util.Map;

public final class DocumentResultCallback<O> implements ActivityResultCallback<O> {
    public final int kind;

    public DocumentResultCallback(int kind){
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(O result) {
        // kind must match the contract that produced result; otherwise the casts below throw
        // ClassCastException.
        switch(kind) {
            case 0: {
                Map grantResults = (Map) result;
                String[] docMimeTypes = DocumentListFragment.docMimeTypes;
                Iterator iterator = grantResults.entrySet().iterator();

                // Each value is unboxed, so a null value throws NullPointerException and a value
                // that is not a Boolean throws ClassCastException.
                while(iterator.hasNext()) {
                    ((Boolean)((Map.Entry)iterator.next()).getValue()).booleanValue();
                }

                return;
            }
            case 1: {
                Map grantResults = (Map) result;
                Iterator iterator = grantResults.entrySet().iterator();

                while(iterator.hasNext()) {
                    ((Boolean)((Map.Entry)iterator.next()).getValue()).booleanValue();
                }
                return;
            }
            default: {
                ActivityResult activityResult = (ActivityResult) result;

                int ZERO = LabelPrintPreviewActivity.ZERO;
                // A cancelled result, or one without data, is skipped and nothing is read from it.
                if(activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    if(data != null) {
                        String deviceName = data.getStringExtra("DEVICE_NAME");
                    }
                }
            }
        }
    }
}
