/*
 * Base dialog fragment that owns an ActionContext for its lifetime. onCreate records whether the
 * fragment is being restored and asks shouldSetupEvents whether to continue. If so, setupEvents
 * takes the cached context, or one from createEvents, or NoOpDispatcher, then attaches this
 * fragment and starts the context. If setup is refused, the dialog dismisses itself unless
 * setDismissOnFailure(false) was called earlier. Subclasses can override createEvents,
 * shouldSetupEvents and the cache getter and setter.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public abstract class EventsDialogFragment extends DialogFragmentBase implements Host {
    public boolean recreated;
    public ActionContext cachedEvents;
    public boolean initialized;
    public boolean dismissOnFailure = true;

    public final void setDismissOnFailure(boolean dismissOnFailure) {
        this.dismissOnFailure = dismissOnFailure;
    }

    public void setCachedEvents(ActionContext events) {
        this.cachedEvents = events;
    }

    @Override
    public ActionContext events() {
        // Falls back to NoOpDispatcher and caches it, so later calls return the same object.
        ActionContext events = getCachedEvents();
        if (events == null) {
            events = NoOpDispatcher.INSTANCE;
            setCachedEvents(events);
        }
        return events;
    }

    @Override
    public boolean isRecreated() {
        return recreated;
    }

    public final ActionContext getActivityEvents() {
        FragmentActivity activity = getActivity();
        // Uses NoOpDispatcher when there is no activity or the activity is not a Host.
        if (activity instanceof Host) {
            return ((Host) activity).events();
        }
        return NoOpDispatcher.INSTANCE;
    }

    public ActionContext createEvents(Bundle bundle) {
        return null;
    }

    public boolean shouldSetupEvents(Bundle bundle) {
        return true;
    }

    public void setupEvents(Bundle bundle) {
        // createEvents is consulted only when nothing is cached; a null result leaves events() to
        // supply NoOpDispatcher.
        if (getCachedEvents() == null) {
            ActionContext created = createEvents(bundle);
            if (created != null) {
                setCachedEvents(created);
            }
        }
        ActionContext events = events();
        events.attach(this);
        events.startAll();
    }

    public ActionContext getCachedEvents() {
        return cachedEvents;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        recreated = savedInstanceState != null;
        super.onCreate(savedInstanceState);
        if (shouldSetupEvents(savedInstanceState)) {
            // initialized is set before setup, so it stays false only when setup was refused.
            initialized = true;
            setupEvents(savedInstanceState);
            return;
        }
        // Setup was refused: close the dialog unless that was disabled
        if (dismissOnFailure) {
            dismiss();
        }
    }
}
