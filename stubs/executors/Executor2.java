// Stand-in for the library executor type executors.Executor2.
package executors;

import java.util.concurrent.Executor;

public interface Executor2 extends Executor {
}
