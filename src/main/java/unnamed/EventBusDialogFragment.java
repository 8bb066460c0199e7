package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Dialog fragment that owns an ActionContext event bus and acts as its Host. onCreate records
 * whether it is being restored, then asks shouldInitialize. If the answer is yes, it marks itself
 * initialized and sets up the bus. If not, it dismisses itself unless dismissOnFailure was turned
 * off. Setup keeps an already-set bus, otherwise uses createEventBus, and falls back to
 * NoOpDispatcher through events(). It then attaches this fragment and starts the bus. Subclasses
 * customize the behavior by overriding createEventBus and shouldInitialize.
 */
public abstract class EventBusDialogFragment extends DialogFragmentBase implements Host {
    public ActionContext eventBus;
    public boolean recreated;
    public boolean initialized;
    public boolean dismissOnFailure;

    public EventBusDialogFragment() {
        // Dismissing on a failed initialization is the default; callers turn it off through
        // setDismissOnFailure before onCreate.
        this.dismissOnFailure = true;
    }

    public ActionContext getEventBus() {
        return this.eventBus;
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    /**
     * Falls back to NoOpDispatcher when the activity is null or is not a Host, so callers never
     * get null.
     */
    public final ActionContext getActivityEventBus() {
        FragmentActivity activity = this.getActivity();
        return activity instanceof Host ? ((Host) activity).events() : NoOpDispatcher.INSTANCE;
    }

    public ActionContext createEventBus(Bundle savedInstanceState) {
        return null;
    }

    public boolean shouldInitialize(Bundle savedInstanceState) {
        return true;
    }

    public final void setDismissOnFailure(boolean dismissOnFailure) {
        this.dismissOnFailure = dismissOnFailure;
    }

    public void setEventBus(ActionContext dispatcher) {
        this.eventBus = dispatcher;
    }

    @Override
    public ActionContext events() {
        ActionContext bus = this.getEventBus();
        if (bus == null) {
            bus = NoOpDispatcher.INSTANCE;
            this.setEventBus(bus);
        }

        return bus;
    }

    @Override
    public boolean isRecreated() {
        return this.recreated;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate runs. A non-null bundle means the fragment is being restored.
        this.recreated = savedInstanceState != null;
        super.onCreate(savedInstanceState);
        if (this.shouldInitialize(savedInstanceState)) {
            this.initialized = true;
            this.setUpEventBus(savedInstanceState);
        } else if (this.dismissOnFailure) {
            // initialized stays false on this path and no bus is attached.
            this.dismiss();
        }

    }

    public void setUpEventBus(Bundle savedInstanceState) {
        // A bus injected through setEventBus before onCreate takes precedence over createEventBus.
        if (this.getEventBus() == null) {
            ActionContext created = this.createEventBus(savedInstanceState);
            if (created != null) {
                this.setEventBus(created);
            }
        }

        // Reads through events() so that a null from createEventBus still leaves a non-null bus to
        // attach to.
        ActionContext bus = this.events();
        bus.attach(this);
        bus.startAll();
    }
}
