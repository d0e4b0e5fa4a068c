/*
 * A static slot holding one listener at a time, shared by the screen and the sending worker.
 */
package helpers;

import listeners.TransferProgressListener;

/* The screen that the sending work reports its progress to. */
public final class ProgressHolder {
    public static TransferProgressListener progressListener;

    private ProgressHolder() {
    }
}
