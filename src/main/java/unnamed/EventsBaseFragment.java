/*
 * Base fragment that supplies an ActionContext. onCreate records whether the fragment is being
 * rebuilt from saved state, runs the parent setup, then initEvents asks the createEvents hook for
 * a context. When no context is cached and the hook gives null, events() falls back to
 * NoOpDispatcher and caches it. The chosen context is then attached to this fragment and started.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class EventsBaseFragment extends BaseBindingFragment implements Host {
    public boolean recreated;
    public ActionContext cachedEvents;

    @Override
    public boolean isRecreated() {
        return recreated;
    }

    @Override
    public ActionContext events() {
        // Caching the fallback means initEvents will not call createEvents again while this
        // fragment keeps it.
        ActionContext nt = getCachedEvents();
        if (nt == null) {
            nt = NoOpDispatcher.INSTANCE;
            setCachedEvents(nt);
        }
        return nt;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so isRecreated already reports the right value during the
        // parent's setup.
        recreated = (savedInstanceState != null);
        super.onCreate(savedInstanceState);
        initEvents(savedInstanceState);
    }

    /**
     * Override hook; the null default leaves the fragment on NoOpDispatcher.
     */
    public ActionContext createEvents(Bundle savedInstanceState) {
        return null;
    }

    /**
     * Lets a createEvents override reuse the hosting activity's context, or fall back to
     * NoOpDispatcher when the activity is not a Host.
     */
    public final ActionContext eventsFromActivity() {
        FragmentActivity activity = getActivity();
        return activity instanceof Host ? ((Host) activity).events() : NoOpDispatcher.INSTANCE;
    }

    public final ActionContext eventsFromParent() {
        Fragment parent = getParentFragment();
        return parent instanceof Host ? ((Host) parent).events() : NoOpDispatcher.INSTANCE;
    }

    public void initEvents(Bundle savedInstanceState) {
        // init cached events
        if (getCachedEvents() == null) {
            ActionContext fresh = createEvents(savedInstanceState);
            if (fresh != null) {
                setCachedEvents(fresh);
            }
        }

        ActionContext ev = events();
        ev.attach(this);
        ev.startAll();
    }

    public ActionContext getCachedEvents() {
        return cachedEvents;
    }

    public void setCachedEvents(ActionContext cachedEvents) {
        this.cachedEvents = cachedEvents;
    }
}
