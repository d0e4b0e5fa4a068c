// Stand-in for the data-binding runtime (not served by any registry): the registry of property
// callbacks on a binding. Nothing in this app adds one, so there is no one to tell.
package androidx.databinding;

public class c_2 {
    public void b(ViewDataBinding binding) {
    }
}
