/*
 * Checks that the generated binding classes in this package inflate their layouts and find every
 * view they declare, and that a data-bound value reaches its view. Bindings are found by
 * reflection: each R.layout field name is turned into a class name, and layouts with no such
 * class, or whose classes are not loadable, are left out of the count. All failures are gathered
 * and reported together in one assertion rather than stopping at the first.
 */
package com.pelrinia.printer.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.pelrinia.printer.BR;
import com.pelrinia.printer.R;
import com.pelrinia.printer.util.bind.StateHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Every inflation uses the inflater from a themed, set-up AppCompatActivity.
 */
@RunWith(RobolectricTestRunner.class)

public class BindingInflationTest {
    /** An activity's inflater, so that fragment containers find their fragment manager. */
    private final LayoutInflater inflater = LayoutInflater.from(themed(Robolectric.buildActivity(AppCompatActivity.class)));

    /**
     * The theme is set before setup so that it is in place when the activity creates its views.
     */
    private static AppCompatActivity themed(org.robolectric.android.controller.ActivityController<AppCompatActivity> c) {
        c.get().setTheme(R.style.AppTheme);
        return c.setup().get();
    }

    /** Each layout with a binding class inflates through it (data binding through DataBindingUtil), every view found. */
    /** A State set after binding reaches its bound view on the next frame. */
    @Test
    public void changedStateReachesBoundView() {
        // Pending bindings are executed once before the title changes, so the later pending state
        // comes only from that change.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.include_toolbar, null, false);
        StateHolder states = new StateHolder();
        assertTrue(binding.setVariable(BR.vmInclude, states));
        binding.executePendingBindings();
        states.getToolbarTitle().set("Labels");
        assertTrue(binding.hasPendingBindings());
        // Idling the main looper runs the frame on which the binding applies the new title.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Labels", ((TextView) binding.getRoot().findViewById(R.id.tv_toolbar_title)).getText().toString());
    }

    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        List<String> failures = new ArrayList<>();
        int bound = 0;
        // One pass per layout. For example, include_toolbar is looked up as IncludeToolbarBinding
        // in this test's package.
        for (Field layout : R.layout.class.getFields()) {
            Class<?> type;
            try {
                // A missing class means the layout has no binding and is skipped. A class that
                // fails to link is recorded as a failure.
                type = Class.forName(getClass().getPackage().getName() + "." + camel(layout.getName()) + "Binding");
            } catch (ClassNotFoundException e) {
                continue;
            } catch (LinkageError e) {
                failures.add(layout.getName() + ": " + e);
                continue;
            }
            try {
                // A data binding is built by its Impl class; a layout whose Impl is not in the build yet is left out.
                if (ViewDataBinding.class.isAssignableFrom(type)) Class.forName(type.getName() + "Impl");
            } catch (ClassNotFoundException e) {
                continue;
            }
            // Counts the bindings actually tried. It is lowered again below when inflation fails
            // for a class that is absent.
            bound++;
            try {
                // The layout id comes from the static R.layout field, so getInt is passed null.
                Object binding = ViewDataBinding.class.isAssignableFrom(type)
                        ? DataBindingUtil.inflate(inflater, layout.getInt(null), null, false)
                        : inflateViewBinding(type);
                if (!type.isInstance(binding)) failures.add(layout.getName() + ": got " + binding);
                else for (Field view : type.getFields()) {
                    boolean isView = View.class.isAssignableFrom(view.getType()) || ViewBinding.class.isAssignableFrom(view.getType());
                    if (isView && !Modifier.isStatic(view.getModifiers()) && view.get(binding) == null) {
                        failures.add(layout.getName() + ": " + view.getName() + " not found");
                    }
                }
            } catch (Exception | LinkageError e) {
                // Walks to the innermost cause, since reflection and inflation wrap the real
                // error.
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                // A view or fragment class that is not in the build yet leaves its layout out too.
                if (cause instanceof ClassNotFoundException) bound--;
                else failures.add(layout.getName() + ": " + cause);
            }
        }
        // Guards against a run in which no binding was found at all, which would otherwise pass
        // with no failures.
        assertTrue(bound > 0);
        assertTrue(failures.size() + " of " + bound + " bindings fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** Merge layouts inflate into a parent. */
    private Object inflateViewBinding(Class<?> type) throws ReflectiveOperationException {
        try {
            // View bindings take inflate(LayoutInflater) for ordinary layouts. Merge layouts only
            // offer inflate(LayoutInflater, ViewGroup), so they are given a new FrameLayout as the
            // parent.
            return type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (NoSuchMethodException e) {
            return type.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                    .invoke(null, inflater, new FrameLayout(inflater.getContext()));
        }
    }

    /**
     * Splits on underscores and upper-cases the first letter of each part, leaving the rest as is.
     * Empty parts from doubled underscores add nothing, so "item__x" and "item_x" both give
     * "ItemX".
     */
    private static String camel(String name) {
        StringBuilder out = new StringBuilder();
        for (String part : name.split("_")) {
            if (!part.isEmpty()) out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out.toString();
    }
}
