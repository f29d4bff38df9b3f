package com.kunminx.binding_recyclerview;

import recyclerviewbinding.BrIdStrings;
import recyclerviewbinding.LayoutIdMap;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Never builds a binding itself; it only checks tags for listed layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Empty unless filled elsewhere; get returns 0 for an absent key, so the tag check below is
     * skipped.
     */
    public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Always returns null; the only effect is the exception for a listed layout whose view lacks a
     * tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout known to this mapper must carry a tag
        int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // If the layout Id stored in this tag is not used by us, pass it along
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // A layout known to this mapper must carry a tag
        if (view != null && view.length != 0) {
            int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
            if (localizedLayoutId > 0) {
                Object tag = view[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        // If the layout Id stored in this tag is not used by us, pass it along
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag, like a null one, maps to 0.
        Integer tmpVal = (Integer) LayoutIdMap.keys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // The cast assumes every stored value is a String.
        String tmpVal = (String) BrIdStrings.keys.get(localId);
        return tmpVal;
    }
}
