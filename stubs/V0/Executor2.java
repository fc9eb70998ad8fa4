// Stand-in for the datatransport synchronization guard type V0.Executor2.
package V0;

public class Executor2 {
}
