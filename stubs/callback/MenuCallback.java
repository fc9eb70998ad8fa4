// Stand-in for a library-internal listener type (callback.MenuCallback) that ActionsBase keeps in a requester's listener set.
package callback;

public interface MenuCallback {
}
