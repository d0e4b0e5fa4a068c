// Stand-in for the data-binding runtime (not served by any registry): the weak listener that ties
// one observed field of a binding (field c) to that binding; a() unregisters it.
package androidx.databinding;

import java.lang.ref.WeakReference;

public class m_2 {
    private final WeakReference<ViewDataBinding> binding;
    private final int localFieldId;
    public ObservableField<?> c;

    m_2(ViewDataBinding binding, int localFieldId) {
        this.binding = new WeakReference<>(binding);
        this.localFieldId = localFieldId;
    }

    void setTarget(ObservableField<?> target) {
        c = target;
        target.listeners.add(this);
    }

    public boolean a() {
        if (c == null) {
            return false;
        }
        c.listeners.remove(this);
        c = null;
        return true;
    }

    void onChanged(ObservableField<?> sender) {
        ViewDataBinding owner = binding.get();
        if (owner == null) {
            a();
        } else if (sender == c) {
            owner.onFieldChanged(localFieldId, sender);
        }
    }
}
