package tracker;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import o7.ByteArrayKey;
import o7.KeyEncoder;
import o7.TagStore;

// Holds either the four trackers or a keyed list store, depending on the constructor used
public final class TrackerRegistry {

	/**
	 * Which types these fields hold depends on the constructor: trackers from the first, map,
	 * encoder, store and class from the second. The casts below assume the second.
	 */
	public Object cache;
	public Object encoder;
	public Object tag;
	public Object type;

	public static TrackerRegistry INSTANCE;

	public TrackerRegistry(Context context, TaskExecutor taskExecutor) {
		Context appContext = context.getApplicationContext();
		this.cache = new NetworkStateTracker(appContext, taskExecutor);
		this.encoder = new StorageNotLowTracker(appContext, taskExecutor);
		this.type = new BatteryNotLowTracker(appContext, taskExecutor);
		this.tag = new BatteryChargingTracker(appContext, taskExecutor);
	}

	public TrackerRegistry(ConcurrentMap cache, KeyEncoder encoder, TagStore tag, Class type) {
		this.cache = cache;
		this.encoder = encoder;
		this.type = type;
		this.tag = tag;
	}

	/**
	 * Provides an instance of TrackerRegistry
	 *
	 * @param context Any {@link Context} instance
	 * @param taskExecutor The {@link TaskExecutor} to be used by the tracker
	 * @return the instance of TrackerRegistry
	 */
	public static synchronized TrackerRegistry getInstance(Context context, TaskExecutor taskExecutor) {
		// The method is synchronized, so only one instance is ever created; later calls ignore
		// their arguments.
		if (INSTANCE == null) {
			INSTANCE = new TrackerRegistry(context, taskExecutor);
		}
		return INSTANCE;
	}

	public final List getByKey(byte[] key) {
		// Works only after the map constructor; with the tracker constructor this cast fails.
		List list = (List) ((ConcurrentMap) cache).get(new ByteArrayKey(key));
		if (list != null) {
			return list;
		}
		// A missing key yields an immutable empty list, never null.
		return Collections.emptyList();
	}

	public final boolean hasEntries() {
		// Requires tag to be a TagStore.
		return !((TagStore) this.tag).entries.isEmpty();
	}

}
