/*
 * Activity base that runs a fixed startup sequence in onCreate. It records whether state is being
 * restored, lets the subclass stop start-up, runs the prepared hook, then sets up an event
 * manager. The manager comes from onCreateEventManager, or, if that returns null, from the shared
 * no-op dispatcher that events() stores. Either way the manager is attached to this activity and
 * all its actions are started. forceAttachEventManager installs a manager later, but only over
 * none or the no-op one.
 */
package core.kit.arch.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.Errors3;
import unnamed.Host;
import unnamed.NoOpDispatcher;
import unnamed.Objects2;
import unnamed.ActionContext;

public class EventActivity extends AppCompatActivity implements Host {
    public ActionContext eventManager;
    public boolean isRecreated = false;

    @Override
    public boolean isRecreated() {
        return this.isRecreated;
    }

    public ActionContext onCreateEventManager(Bundle savedInstanceState) {
        return null;
    }

    public boolean onPrepareActivity() {
        return true;
    }

    public void onActivityPrepared() {
        /* no-op */
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so code run from there already sees it; a non-null saved state
        // means the activity is being recreated.
        this.isRecreated = (savedInstanceState != null);
        super.onCreate(savedInstanceState);

        if (this.onPrepareActivity()) {
            this.onActivityPrepared();
            initEventManager(savedInstanceState);
        } else {
            // When onPrepareActivity returns false, the activity finishes without running the
            // prepared hook or creating any event manager.
            this.finish();
        }

    }

    public void initEventManager(Bundle savedInstanceState) {
        if (this.getEventManager() == null) {
            ActionContext created = this.onCreateEventManager(savedInstanceState);
            if (created != null) {
                this.setEventManager(created);
            }
        }

        ActionContext manager = this.events();
        manager.attach(this);
        manager.startAll();
    }

    /**
     * The previous manager, which can only be the no-op one here, is detached before the new one
     * is stored; initEventManager then skips onCreateEventManager because a manager is already
     * set.
     */
    public final void forceAttachEventManager(ActionContext eventManager, Bundle savedInstanceState) {
        if (this.getEventManager() != null && !Objects2.areEqual(this.getEventManager(), NoOpDispatcher.INSTANCE)) {
            Errors3.fail("EventManager is already initialized");
        } else {
            ActionContext previous = this.getEventManager();
            if (previous != null) {
                previous.detach();
            }

            this.setEventManager(eventManager);
            this.initEventManager(savedInstanceState);
        }
    }

    @Override
    public ActionContext events() {
        ActionContext manager = this.getEventManager();
        if (manager == null) {
            // fall back to the no-op manager and remember it
            manager = NoOpDispatcher.INSTANCE;
            this.setEventManager(manager);
        }
        return manager;
    }

    public ActionContext getEventManager() {
        return this.eventManager;
    }

    public void setEventManager(ActionContext value) {
        this.eventManager = value;
    }
}
