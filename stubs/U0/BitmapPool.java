// Stand-in for the datatransport client health metrics type U0.BitmapPool.
package U0;

public class BitmapPool {
}
