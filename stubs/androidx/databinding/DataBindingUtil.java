// Stand-in for androidx.databinding:databinding-runtime (not served): inflates a layout and builds its binding
// through the app's merged mapper (androidx.databinding.DataBinderMapperImpl, generated into the app and so
// looked up by name, as this library is built without it; while the app's mapper is out of the build, each
// layout's binding is found by the generated name, <Layout>BindingImpl in the app's databinding package).
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = appMapper();
    private static DataBindingComponent sDefaultComponent;

    private DataBindingUtil() {}

    private static DataBinderMapper appMapper() {
        try {
            java.lang.reflect.Constructor<?> constructor = Class.forName("androidx.databinding.DataBinderMapperImpl").getDeclaredConstructor();
            constructor.setAccessible(true);
            return (DataBinderMapper) constructor.newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            return new ByNameMapper();
        }
    }

    /** Finds a layout's binding class by the name the data-binding compiler gives it. */
    private static class ByNameMapper extends MergedDataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
            // The view's tag is not read, so a root without the binding tag is still bound. The
            // generated mapper throws when the tag is missing or names another layout.
            String name = view.getResources().getResourceEntryName(layoutId);
            StringBuilder cls = new StringBuilder(view.getContext().getApplicationContext().getPackageName() + ".databinding.");
            for (String part : name.split("_")) {
                if (!part.isEmpty()) cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            try {
                return (ViewDataBinding) Class.forName(cls + "BindingImpl")
                        .getConstructor(DataBindingComponent.class, View.class).newInstance(bindingComponent, view);
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw new IllegalStateException(name + " does not fit " + cls + "BindingImpl", e.getCause());
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static void setDefaultComponent(DataBindingComponent bindingComponent) {
        sDefaultComponent = bindingComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (!useChildren) return bind(bindingComponent, view, layoutId);
        int added = parent.getChildCount() - startChildren;
        if (added == 1) return bind(bindingComponent, parent.getChildAt(startChildren), layoutId);
        View[] views = new View[added];
        for (int i = 0; i < added; i++) views[i] = parent.getChildAt(startChildren + i);
        @SuppressWarnings("unchecked") T binding = (T) sMapper.getDataBinder(bindingComponent, views, layoutId);
        return binding;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        String tag = root.getTag() instanceof String ? (String) root.getTag() : null;
        int layoutId = sMapper.getLayoutId(tag);
        if (layoutId == 0) throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        // The root is not first checked for a binding it already has, as the library's bind does,
        // so a second call builds a new binding.
        return bind(sDefaultComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }
}
