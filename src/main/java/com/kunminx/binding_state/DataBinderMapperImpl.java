package com.kunminx.binding_state;

import statebinding.BrIdStrings;
import statebinding.LayoutIdMap;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Starts empty; get yields 0 for absent keys, so only layouts put here with a positive value
     * reach the tag check.
     */
    public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Never builds a binding; it returns null, or throws when a listed layout's view has no tag.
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
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Unknown tags fall back to 0, the same as a null tag.
        final Integer tmpVal = (Integer) LayoutIdMap.keys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        return (String) BrIdStrings.keys.get(localId);
    }

    /**
     * Only the first view's tag is checked; a null or empty array skips the lookup.
     */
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
}
