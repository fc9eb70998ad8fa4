// Stand-in for the datatransport uploader T0.ImageLoader: keeps what it is built from; it sends nothing.
package T0;

import android.content.Context;

import java.util.concurrent.Executor;

import O0.AppSettings;
import U0.BitmapCache;
import U0.BitmapPool;
import V0.Executor2;
import y1.ThreadPool;

public class ImageLoader {
	public final Context context;
	public final AppSettings settings;
	public final BitmapCache backends;
	public final FileStore store;
	public final Executor executor;
	public final Executor2 guard;
	public final ThreadPool wallClock;
	public final ThreadPool uptimeClock;
	public final BitmapPool metrics;

	public ImageLoader(Context context, AppSettings settings, BitmapCache backends, FileStore store, Executor executor, Executor2 guard, ThreadPool wallClock, ThreadPool uptimeClock, BitmapPool metrics) {
		this.context = context;
		this.settings = settings;
		this.backends = backends;
		this.store = store;
		this.executor = executor;
		this.guard = guard;
		this.wallClock = wallClock;
		this.uptimeClock = uptimeClock;
		this.metrics = metrics;
	}
}
