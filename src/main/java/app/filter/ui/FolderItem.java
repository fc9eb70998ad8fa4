package app.filter.ui;

import com.fenleza.common.widget.ImageInfoQueried;

/**
 * An image folder: its key (the bucket id, or the folder path before Android 10), its name and
 * its newest image as the cover.
 */
public final class FolderItem {

    public final String key;
    public final String name;
    public final ImageInfoQueried coverImage;

    public FolderItem(String key, String name, ImageInfoQueried coverImage) {
        this.key = key;
        this.name = name;
        this.coverImage = coverImage;
    }
}
