// Stand-in for the data-binding library's generated mapper (not served by any registry): the
// base adapters have no layouts, so it makes no bindings.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding b(View view) {
        return null;
    }

    @Override
    public ViewDataBinding c(View[] views) {
        return null;
    }
}
