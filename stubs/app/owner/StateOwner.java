// Stand-in for the savedstate owner type app.owner.StateOwner: a lifecycle owner.
package app.owner;

import androidx.lifecycle.t_2;

public interface StateOwner extends t_2 {
}
