// Stand-in for the data-binding runtime's androidx.databinding.DataBindingUtil (not served): inflates
// a layout and binds it through the app's generated androidx.databinding.DataBinderMapperImpl (a
// MergedDataBinderMapper of the modules' mappers), which it loads by name as the runtime does.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Bindings are always made with a null DataBindingComponent, where the runtime passes its default
 * component, which the app can set.
 */
public class DataBindingUtil {

    private static DataBinderMapper mapper;

    private static synchronized DataBinderMapper mapper() {
        if (mapper == null) {
            try {
                mapper = (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("The app's androidx.databinding.DataBinderMapperImpl is missing", e);
            }
        }
        return mapper;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        boolean bindChildren = parent != null && attachToParent;
        int firstChild = bindChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (!bindChildren) {
            return (T) mapper().getDataBinder(null, view, layoutId);
        }
        int added = parent.getChildCount() - firstChild;
        if (added == 1) {
            return (T) mapper().getDataBinder(null, parent.getChildAt(firstChild), layoutId);
        }
        View[] children = new View[added];
        for (int i = 0; i < added; i++) {
            children[i] = parent.getChildAt(firstChild + i);
        }
        return (T) mapper().getDataBinder(null, children, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }
}
