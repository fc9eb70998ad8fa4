/*
 * Holds saved-state bookkeeping for a StateOwner: an entries map, a restored Bundle with its flag,
 * and an attached flag. attach must run once, while the owner's n().c state is still
 * o_2.INITIALIZED. It invokes the provider factory and then registers a RestartObserver, so later
 * ON_START and ON_STOP events drive active.
 */
package app.savedstate;

import android.os.Bundle;

import androidx.lifecycle.o_2;
import androidx.lifecycle.t_2;

import app.geometry.PolygonHelpers;

import app.imageviewer.ProviderFactory;

import app.owner.StateOwner;

import java.util.LinkedHashMap;

public final class StateRestarter {

    // Set on ON_START, cleared on ON_STOP.
    public boolean active;

    public final StateOwner owner;

    public final ProviderFactory providerFactory;

    public final PolygonHelpers helpers;

    public final LinkedHashMap entries;

    public boolean attached;

    public Bundle restoredState;

    public boolean restored;

    public StateRestarter(StateOwner owner, ProviderFactory providerFactory) {
        this.owner = owner;
        this.providerFactory = providerFactory;
        this.helpers = new PolygonHelpers();
        this.entries = new LinkedHashMap();
        // Starts true, so the restarter counts as active before any lifecycle event arrives.
        this.active = true;
    }

    public final void attach() {
        t_2 lifecycleOwner = this.owner;
        if (lifecycleOwner.n().c != o_2.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (this.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        this.providerFactory.invoke();
        lifecycleOwner.n().a(new RestartObserver(this));
        // Set only after invoke and registration return, so if invoke throws, attach can still be
        // called again.
        this.attached = true;
    }
}
