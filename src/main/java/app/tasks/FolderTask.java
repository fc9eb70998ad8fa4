/*
 * Passes its listener to ShapeFactory and exposes one static ThreadPool, built with 18, that all
 * instances share.
 */
package app.tasks;

import threads.ThreadPool;

public final class FolderTask extends ShapeFactory {

    public static final ThreadPool executor = new ThreadPool(18);

    public FolderTask(ClickListener listener) {
        super(listener);
    }
}
