// Stand-in for the data-binding runtime (not served by any registry): DataBinderMapper. b(View)
// makes the binding of one layout root, c(View[]) that of several roots.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding b(View view);

    public abstract ViewDataBinding c(View[] views);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
