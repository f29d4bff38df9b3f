package com.pelrinia.printer.diy.ui;

import com.pelrinia.printer.preview.PrintBitmapAdapter;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * One print bitmap adapter shared by several screens. index picks the render block, and target
 * must be that screen's type or the cast throws ClassCastException.
 */
public final class FragmentPrintBitmapAdapter extends PrintBitmapAdapter {
    public final int index;
    public final Object target;

    public FragmentPrintBitmapAdapter(Object target, int index) {
        super(true);
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object onCreatePrintBitmap(int width, int height, Continuation continuation) {
        // 0 BannerToolFragment, 1 DiyActivity, 2 LittleTextFragment, 3 RulerToolFragment, 4
        // TemplateDecorateFragment, 5 TemplateEditFragment. Only width is passed.
        switch (index) {
            case 0:
                return BuildersKt.withContext(Dispatchers.getDefault(), new BannerToolFragment$onViewCreated$2$onCreatePrintBitmap$2((BannerToolFragment) this.target, width, null), continuation);
            case 1:
                return BuildersKt.withContext(Dispatchers.getDefault(), new DiyActivity$onCreate$6$onCreatePrintBitmap$2((DiyActivity) this.target, width, null), continuation);
            case 2:
                return BuildersKt.withContext(Dispatchers.getDefault(), new LittleTextFragment$onViewCreated$2$onCreatePrintBitmap$2((LittleTextFragment) this.target, width, null), continuation);
            case 3:
                return BuildersKt.withContext(Dispatchers.getDefault(), new RulerToolFragment$onViewCreated$2$onCreatePrintBitmap$2((RulerToolFragment) this.target, width, null), continuation);
            case 4:
                return BuildersKt.withContext(Dispatchers.getDefault(), new TemplateDecorateFragment$onViewCreated$2$onCreatePrintBitmap$2((TemplateDecorateFragment) this.target, width, null), continuation);
            case 5:
                return BuildersKt.withContext(Dispatchers.getDefault(), new TemplateEditFragment$initData$1$onCreatePrintBitmap$2((TemplateEditFragment) this.target, width, null), continuation);
        }
        // Every other index, including negatives, falls through to TemplatePostNotesFragment.
        return BuildersKt.withContext(Dispatchers.getDefault(), new TemplatePostNotesFragment$onViewCreated$2$onCreatePrintBitmap$2((TemplatePostNotesFragment) this.target, width, null), continuation);
    }
}
