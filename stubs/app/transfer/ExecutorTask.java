// Shell for a CameraX internal (not needed by the app), used only by a merged role nobody calls.
// The task a resolver posts to the camera control's executor.
package app.transfer;

import callbacks.CompleterSupport;

public class ExecutorTask implements Runnable {
    public ExecutorTask(Object holder, CompleterSupport.Completer completer, int kind) {
    }

    @Override
    public void run() {
    }
}
