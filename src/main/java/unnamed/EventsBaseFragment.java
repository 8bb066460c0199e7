package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class EventsBaseFragment extends BaseBindingFragment implements Host {
    public boolean recreated;
    public ModuleHost2 cachedEvents;

    @Override
    public boolean isRecreated() {
        return recreated;
    }

    @Override
    public ModuleHost2 events() {
        // Calling this before onCreate caches the no-op sink, and initEvents then skips
        // createEvents.
        ModuleHost2 nt = getCachedEvents();
        if (nt == null) {
            nt = NoOpSink2.INSTANCE;
            setCachedEvents(nt);
        }
        return nt;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so code running inside it already sees the flag.
        recreated = (savedInstanceState != null);
        super.onCreate(savedInstanceState);
        initEvents(savedInstanceState);
    }

    /**
     * The default null makes events() fall back to the no-op sink.
     */
    public ModuleHost2 createEvents(Bundle savedInstanceState) {
        return null;
    }

    public final ModuleHost2 eventsFromActivity() {
        FragmentActivity activity = getActivity();
        return activity instanceof Host ? ((Host) activity).events() : NoOpSink2.INSTANCE;
    }

    public final ModuleHost2 eventsFromParent() {
        Fragment parent = getParentFragment();
        return parent instanceof Host ? ((Host) parent).events() : NoOpSink2.INSTANCE;
    }

    public void initEvents(Bundle savedInstanceState) {
        // init cached events
        if (getCachedEvents() == null) {
            ModuleHost2 fresh = createEvents(savedInstanceState);
            if (fresh != null) {
                setCachedEvents(fresh);
            }
        }

        // bind and start run on every onCreate, including when a cached instance is reused.
        ModuleHost2 ev = events();
        ev.bind(this);
        ev.start();
    }

    public ModuleHost2 getCachedEvents() {
        return cachedEvents;
    }

    public void setCachedEvents(ModuleHost2 cachedEvents) {
        this.cachedEvents = cachedEvents;
    }
}
