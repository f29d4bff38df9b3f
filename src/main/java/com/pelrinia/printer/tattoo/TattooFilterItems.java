package com.pelrinia.printer.tattoo;

import android.content.Context;

import com.bumptech.glide.FileBitmapFunctions;

import kotlin.coroutines.Continuation;

public abstract class TattooFilterItems {
    /**
     * Suspends on the given continuation; the list is built by FilterItemListLoader
     * from the context.
     */
    public static final Object loadFilterItems(Context context, Continuation continuation) {
        return FileBitmapFunctions.Companion.awaitExecute(new FilterItemListLoader(context)::invoke, continuation);
    }
}
