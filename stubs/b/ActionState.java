// Stand-in for the androidx.activity internal b.ActionState: one pending action.
package b;

public class ActionState {
	public Runnable pendingAction;
}
