// Stand-in for the class the data-binding compiler generates (androidx.databinding, not served by
// any registry): merges the app's mapper and the mappers it depends on.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers the app's mapper and, recursively, its dependencies (one per class), then returns the
 * first non-null binding they give, in order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private final List<DataBinderMapper> mappers = new ArrayList<>();

    public DataBinderMapperImpl() {
        addMapper(new com.app.lorvizo.DataBinderMapperImpl());
    }

    private void addMapper(DataBinderMapper mapper) {
        for (DataBinderMapper added : mappers) {
            if (added.getClass() == mapper.getClass()) {
                return;
            }
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    @Override
    public ViewDataBinding b(View view) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.b(view);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding c(View[] views) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.c(views);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
