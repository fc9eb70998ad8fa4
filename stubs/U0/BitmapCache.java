// Stand-in for the datatransport backend registry type U0.BitmapCache.
package U0;

public class BitmapCache {
}
