/*
 * Holds the CalnelixImageSet passed to its constructor in a final field, and does nothing else.
 */
package app.imageset;

import app.photo.CalnelixImageSet;

/**
 * Loader of a CalnelixImageSet (ProviderFactory 10).
 */
public final class ImageSetLoader {

    public final CalnelixImageSet imageSet;

    public ImageSetLoader(CalnelixImageSet imageSet) {
        this.imageSet = imageSet;
    }
}
