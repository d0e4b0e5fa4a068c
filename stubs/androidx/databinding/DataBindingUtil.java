// Stand-in for the data-binding runtime (not served by any registry): DataBindingUtil, holding
// the merged mapper (a) that turns layout roots into bindings.
package androidx.databinding;

public class DataBindingUtil {
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }
}
