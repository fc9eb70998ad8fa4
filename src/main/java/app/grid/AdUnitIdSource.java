package app.grid;

/**
 * The banner unit ids of a screen, served by CategoryAdapter (same mode); an index without an id
 * is not enabled.
 */
public final class AdUnitIdSource {
    public final CategoryAdapter ids;

    public AdUnitIdSource(int mode) {
        this.ids = new CategoryAdapter(mode);
    }

    public String getAdUnitId(int index) {
        return ids.s(index);
    }

    public boolean isEnabled(int index) {
        return getAdUnitId(index) != null;
    }
}
