/*
 * Turns a Boolean enable flag into a future for a capture state. When the flag is true, a
 * CaptureFuture keyed by the state's requestId is registered as a result listener on its control,
 * and that future is returned; when it is false, an already-completed null future is returned.
 */
package app.transfer;

import java.util.Objects;

import concurrent.CompletionFuture;
import futures.EnableFunction;
import futures.Futures;

public final class CaptureEnableFunction implements EnableFunction {
    public final CaptureController.CaptureState owner;

    @Override
    public final CompletionFuture enableCapture(Object o) {
        CaptureController.CaptureState state = this.owner;
        Boolean enabled = (Boolean) o;
        // A null owner fails here before any listener is registered.
        Objects.requireNonNull(state);
        CompletionFuture future;
        // Unboxing throws NullPointerException if the input is null.
        if (enabled) {
            long requestId = state.requestId;
            CaptureCallback callback = new CaptureCallback(state);
            CaptureController.CaptureFuture captureFuture = new CaptureController.CaptureFuture(requestId, callback);
            state.control.addResultListener(captureFuture);
            future = captureFuture.future;
            return future;
        } else {
            future = Futures.immediateFuture(null);
            return future;
        }
    }

    public CaptureEnableFunction(CaptureController.CaptureState owner) {
        super();
        this.owner = owner;
    }
}
