// Shell for a CameraX internal (not needed by the app), used only by a merged role nobody calls.
// Capture session: the lock and the completer of its release.
package app.transfer;

import callbacks.CompleterSupport;

public class ReleaseSession {
    public final Object lock = new Object();
    public CompleterSupport.Completer releaseCompleter;
}
