// Stand-in for the emoji2 font loader state app.tasks.EmojiFontState: lock, callback, context, pool; fetchFont() gives the font file found.
package app.tasks;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import A.l_2;
import threads.ThreadPool;

public class EmojiFontState {
	public final Object lock = new Object();
	public brushes.BrushFactory callback;
	public final Context context;
	public final ThreadPool threadPool;
	public final File fontFile;

	public EmojiFontState(Context context, File fontFile, ThreadPool threadPool) {
		this.context = context;
		this.fontFile = fontFile;
		this.threadPool = threadPool;
	}

	/** Result 0 with the file's uri when the file exists, else result 1. */
	public l_2 fetchFont() {
		return fontFile.exists() ? new l_2(0, Uri.fromFile(fontFile)) : new l_2(1, null);
	}

	public void cleanUp() {
		synchronized (lock) {
			callback = null;
		}
	}
}
