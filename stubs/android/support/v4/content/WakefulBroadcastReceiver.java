// Stand-in for the support library v4's WakefulBroadcastReceiver: starts a service holding a partial wake lock, released when the service is done.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import java.util.HashMap;

public abstract class WakefulBroadcastReceiver extends BroadcastReceiver {
	private static final String EXTRA_WAKE_LOCK_ID = "wake_lock_id";
	private static final HashMap<Integer, PowerManager.WakeLock> wakeLocks = new HashMap<Integer, PowerManager.WakeLock>();
	private static int nextId = 1;

	public static synchronized ComponentName startWakefulService(Context context, Intent intent) {
		intent.putExtra(EXTRA_WAKE_LOCK_ID, nextId);
		ComponentName service = context.startService(intent);
		if (service != null) {
			PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			PowerManager.WakeLock lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, service.flattenToShortString());
			// Acquired with no timeout, unlike the support library, which uses a 60-second
			// timeout; here only completeWakefulIntent releases it.
			lock.acquire();
			wakeLocks.put(nextId++, lock);
		}
		return service;
	}

	public static synchronized boolean completeWakefulIntent(Intent intent) {
		PowerManager.WakeLock lock = wakeLocks.remove(intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0));
		if (lock == null) {
			return false;
		}
		lock.release();
		return true;
	}
}
