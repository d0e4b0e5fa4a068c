// Shell for a WorkManager internal under its renamed name, used only by a merged role nobody calls.
package z2;

public interface TrackerListener<T> {
    void onValueChanged(T value);
}
