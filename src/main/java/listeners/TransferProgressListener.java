/*
 * Implemented by the sending screen and called from WorkFortransferFiles on the work's background
 * thread.
 */
package listeners;

/* What the sending work reports while it sends the selected files. */
public interface TransferProgressListener {
    void onTotalFilesCounted(int count);

    void onProgressChanged(String fileName, int progress);

    void onTransferFinished(String fileName);
}
