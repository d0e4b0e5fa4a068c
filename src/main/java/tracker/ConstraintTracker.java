package tracker;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import androidx.work.Logger;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * Holds a value of a generic type, T, and notifies its listeners when the value changes.
 */
public abstract class ConstraintTracker<T> {

	public final Context appContext;
	public final TaskExecutor taskExecutor;
	public final Object lock = new Object();
	public final LinkedHashSet<ConstraintListener<T>> listeners = new LinkedHashSet<>();
	public T value;
	public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");

	public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
		// Stores the application context rather than the one passed in, so a short-lived context
		// such as an activity is not held by the tracker.
		appContext = context.getApplicationContext();
		this.taskExecutor = taskExecutor;
	}

	abstract public T getInitialState();

	/**
	 * Starts tracking
	 */
	abstract public void startTracking();

	/**
	 * Stops tracking
	 */
	abstract public void stopTracking();

	/**
	 * Removes a {@link ConstraintListener} and stops tracking once no listener is left.
	 */
	final public void removeListener(ConstraintListener<T> listener) {
		synchronized(lock) {
			// stopTracking runs only when a listener was actually removed and none is left, so
			// removing an unknown listener never stops tracking again.
			if (listeners.remove(listener) && listeners.isEmpty()) {
				stopTracking();
			}
		}
	}

	/**
	 * Sets the latest state and notifies all the listeners.
	 */
	public final void setValue(final T value) {
		synchronized(lock) {
			// Does nothing when the new value is the same reference or equal to the current one; a
			// null current value is replaced by any non-null value.
			if (this.value != value && (this.value == null || !this.value.equals(value))) {
				this.value = value;
				// The copy is taken under the lock, so listeners added or removed afterwards do
				// not affect this notification.
				final List<ConstraintListener<T>> listenersCopy = new ArrayList<>(listeners);
				taskExecutor.getMainThreadExecutor().execute(new Runnable() {
					@Override
					public void run() {
						for (ConstraintListener<T> listener : listenersCopy) {
							listener.onConstraintChanged(ConstraintTracker.this.value);
						}
					}
				});
			}
		}
	}
}
