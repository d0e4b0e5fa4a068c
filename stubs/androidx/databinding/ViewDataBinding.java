// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served by
// any registry): ViewDataBinding under the member names the generated binding calls. It finds
// the tagged views (g), runs the bindings on the main looper (j -> c), and re-binds when an
// observed ObservableField changes (h, then j).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    /** Creates the listener that observes an ObservableField. */
    public static final d_2 D = new d_2() {
        @Override
        public m_2 a(ViewDataBinding binding, int localFieldId) {
            return new m_2(binding, localFieldId);
        }
    };

    private static final String BINDING_TAG_PREFIX = "binding_";

    /** Listeners of the observed fields, by local field id; the bindings here observe one. */
    public final m_2[] v = new m_2[1];
    /** Property callbacks on this binding. */
    public c_2 s;
    private boolean pendingRebind;
    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            // Unlike the library, this stub doesn't wait for the root to be attached to a window
            // before it binds.
            if (e()) {
                c();
            }
        }
    };

    protected ViewDataBinding(View root) {
    }

    /** Has pending bindings. */
    public abstract boolean e();

    /** Executes the bindings. */
    public abstract void c();

    /** An observed field changed; returns true when it needs a re-bind. */
    public abstract boolean h(int localFieldId, Object object, int fieldId);

    /** Requests a re-bind on the main looper; several requests before it runs make one. */
    protected void j() {
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // This stub always posts to a main-looper Handler, unlike the library, which on current
        // Android uses a Choreographer frame callback.
        new Handler(Looper.getMainLooper()).post(rebindRunnable);
    }

    /** Observes the field under local field id 0 with a listener from the creator. */
    protected boolean i(Object observable, d_2 creator) {
        if (observable == null) {
            return false;
        }
        // Only local field id 0 is observed here, unlike the library, which keeps a listener for
        // each of its local field ids.
        m_2 listener = v[0];
        if (listener != null) {
            if (listener.c == observable) {
                return false;
            }
            listener.a();
        }
        listener = creator.a(this, 0);
        v[0] = listener;
        listener.setTarget((ObservableField<?>) observable);
        return true;
    }

    void onFieldChanged(int localFieldId, Object field) {
        if (h(localFieldId, field, 0)) {
            j();
        }
    }

    /**
     * Fills bindings from the view tree: a root tagged "layout/..._N" and views tagged
     * "binding_N" go to slot N, views whose id is in viewsWithIds to the slot it gives.
     */
    protected static void g(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        boolean bound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && isNumber(tag, underscore + 1)) {
                int index = Integer.parseInt(tag.substring(underscore + 1));
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                bound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX) && isNumber(tag, BINDING_TAG_PREFIX.length())) {
            int index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            bound = true;
        }
        if (!bound) {
            int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int child = 0; child < group.getChildCount(); child++) {
                g(group.getChildAt(child), bindings, viewsWithIds, false);
            }
        }
    }

    private static boolean isNumber(String text, int start) {
        if (start >= text.length()) {
            return false;
        }
        for (int index = start; index < text.length(); index++) {
            if (!Character.isDigit(text.charAt(index))) {
                return false;
            }
        }
        return true;
    }
}
