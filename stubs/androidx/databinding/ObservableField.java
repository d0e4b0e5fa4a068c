// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served by
// any registry): ObservableField. set() tells the bindings observing it that the value changed.
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public class ObservableField<T> {
    private T value;
    final List<m_2> listeners = new ArrayList<>();

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            for (m_2 listener : new ArrayList<>(listeners)) {
                listener.onChanged(this);
            }
        }
    }
}
