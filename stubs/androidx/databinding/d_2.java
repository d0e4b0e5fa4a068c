// Stand-in for the data-binding runtime (not served by any registry): makes the weak listener for
// one observed field of a binding.
package androidx.databinding;

public interface d_2 {
    m_2 a(ViewDataBinding binding, int localFieldId);
}
