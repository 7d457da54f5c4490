// Stand-in for androidx.databinding.DataBindingUtil (databinding-runtime, served by no registry).
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    private static List<DataBinderMapper> sMappers;

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            return bindToAddedViews(parent, startChildren, layoutId);
        }
        return bind(new View[] {view}, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindToAddedViews(content, 0, layoutId);
    }

    private static <T extends ViewDataBinding> T bindToAddedViews(ViewGroup parent, int startChildren, int layoutId) {
        View[] views = new View[parent.getChildCount() - startChildren];
        for (int i = 0; i < views.length; i++) {
            views[i] = parent.getChildAt(startChildren + i);
        }
        return bind(views, layoutId);
    }

    /**
     * Here the mappers always get a null component, while the library passes the default component
     * set through setDefaultComponent. When no mapper answers, this returns null, whereas the
     * library first loads any feature mappers and tries again.
     */
    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = views.length == 1 ? mapper.getDataBinder(null, views[0], layoutId)
                    : mapper.getDataBinder(null, views, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    private static synchronized List<DataBinderMapper> mappers() {
        if (sMappers == null) {
            sMappers = new ArrayList<>();
            add(new com.model.s10.launcher.DataBinderMapperImpl());
        }
        return sMappers;
    }

    private static void add(DataBinderMapper mapper) {
        for (DataBinderMapper m : sMappers) {
            if (m.getClass() == mapper.getClass()) {
                return;
            }
        }
        sMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(dependency);
        }
    }
}
