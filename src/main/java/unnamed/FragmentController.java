package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Forwards host lifecycle, menu and view-creation calls to the host's fragment manager.
 */
public class FragmentController {
    /**
     * Every dispatch method below forwards to this host's fragment manager, fetched again on each
     * call.
     */
    public final FragmentHostCallback<?> host;

    /**
     * Stores host as given without checking it; create is the entry point that rejects a null
     * host.
     */
    public FragmentController(FragmentHostCallback<?> host) {
        this.host = host;
    }

    /**
     * Returns a {@link FragmentController} for the given host callbacks, which must not be null.
     */
    public static FragmentController create(FragmentHostCallback<?> callbacks) {
        // The null check runs before the constructor, so a controller made here never holds a null
        // host.
        return new FragmentController(NullChecks.checkNotNull(callbacks, "callbacks == null"));
    }

    /**
     * Returns the host's fragment manager.
     */
    public FragmentManager getSupportFragmentManager() {
        return host.getFragmentManager();
    }

    public void dispatchLowMemory() {
        host.getFragmentManager().c();
    }

    public boolean dispatchCreateOptionsMenu() {
        return host.getFragmentManager().q(true);
    }

    /**
     * @param item The menu item that was selected.
     */
    public boolean dispatchOptionsItemSelected(MenuItem item) {
        return host.getFragmentManager().abstract__2(item);
    }

    public void dispatchActivityCreated() {
        host.getFragmentManager().k0();
    }

    public void dispatchStart() {
        host.getFragmentManager().g();
    }

    public void dispatchResume() {
        host.getFragmentManager().h();
    }

    public void dispatchPause() {
        host.getFragmentManager().j();
    }

    public void dispatchStop() {
        host.getFragmentManager().continue__2();
    }

    public void dispatchDestroy() {
        host.getFragmentManager().volatile__2();
    }

    public void dispatchDetach() {
        host.getFragmentManager().finally__2();
    }

    /**
     * Lets the fragment manager's inflater factory create a view.
     */
    public View onCreateView2(View parent, String name, Context context, AttributeSet attrs) {
        // The manager's inflater factory is looked up on every call rather than cached.
        return host.getFragmentManager().N().onCreateView(parent, name, context, attrs);
    }

    /**
     * Attaches the host to the fragment manager, using it as host and container, with the given parent fragment.
     */
    public void onAttachFragment(Fragment fragment) {
        // Despite its name, this variable is the host's own fragment manager, not a child manager
        // of fragment.
        FragmentManager childFragmentManager = host.getFragmentManager();
        // The same host object is passed twice, as host and as container, and fragment is passed
        // as the parent.
        childFragmentManager.super__2(host, host, fragment);
    }
}
