/*
 * Lifecycle callback that sets the StateRestarter's active flag to true on ON_START and false on
 * ON_STOP; any other event leaves the flag as it was.
 */
package app.savedstate;

import androidx.lifecycle.n_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.t_2;

public final class RestartObserver implements r_2 {

    public final StateRestarter restarter;

    public RestartObserver(StateRestarter stateRestarter) {
        this.restarter = stateRestarter;
    }

    @Override
    public final void a(t_2 source, n_2 event) {
        n_2 startEvent = n_2.ON_START;
        StateRestarter stateRestarter = this.restarter;
        if (event == startEvent) {
            stateRestarter.active = true;
        } else if (event == n_2.ON_STOP) {
            stateRestarter.active = false;
        }
    }
}
