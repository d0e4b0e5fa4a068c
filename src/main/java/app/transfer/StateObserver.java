/*
 * Observes live-data changes for one of two activities and attaches release completers to a
 * session. For `onChanged`, kind 2 treats the target as a ScannerActivity and logs its connection
 * state. Any other kind treats the target as a StartActivity, stores the integer as text in a
 * static Controller field and shows it in the size label. `attachCompleter` ignores `kind` and
 * always treats the target as a ReleaseSession.
 */
package app.transfer;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.app.lorvizo.activities.Controller;
import com.app.lorvizo.activities.ScannerActivity;
import com.app.lorvizo.activities.StartActivity;

import callbacks.CompleterSupport;
import kotlin.jvm.internal.Intrinsics;
import ui.AdLoaderHolder;
import ui.QrMatrixReader;
import ui.ScannerLayout;
import androidx.core.util.Preconditions;

public final class StateObserver implements Observer, CompleterSupport.CompleterAttacher {
    public final Object target;
    public final int kind;

    @Override
    public final void onChanged(Object o) {
        switch (this.kind) {
            case 2 -> {
                ScannerActivity activity = (ScannerActivity) this.target;
                Boolean it = (Boolean) o;
                int i = ScannerActivity.NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Both branches log at error level; the connected message adds "Connected" with no
                // space before the connection info.
                if (!it) {
                    Log.e(activity.tag, "Observer: " + activity.getConnectionInfo());
                } else {
                    Log.e(activity.tag, "Observer: Connected" + activity.getConnectionInfo());
                }
            }
            default -> {
                StartActivity activity = (StartActivity) this.target;
                Integer value = (Integer) o;
                Controller.FileRegistry registry = Controller.registry;
                // The static videoSizeText is set before the binding check, so it changes even
                // when the binding is null.
                String text = Controller.videoSizeText = String.valueOf(value);
                AdLoaderHolder adLoaderHolder = activity.binding;
                if (adLoaderHolder == null) {
                    // This call throws, so the `throw null` below is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ScannerLayout) ((QrMatrixReader) adLoaderHolder.loader).maskMatrix).infoLayout.sizeText.setText(text);
            }
        }
    }

    public StateObserver(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object attachCompleter(CompleterSupport.Completer completer) {
        ReleaseSession session = (ReleaseSession) this.target;
        // Holding the lock makes the check and the assignment atomic, so two concurrent callers
        // cannot both attach.
        synchronized (session.lock) {
            // A second attach while a completer is still set throws IllegalStateException.
            Preconditions.checkState(session.releaseCompleter == null, "Release completer expected to be null");
            session.releaseCompleter = completer;
            return "Release[session=" + session + "]";
        }
    }

}
