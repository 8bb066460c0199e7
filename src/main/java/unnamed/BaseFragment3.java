package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * The base of the screen components: a BindingFragment whose owner's lifecycle reaches its
 * subclasses under the fragment callback names. The layout is attached when the owner is, before
 * the views are bound.
 */
public abstract class BaseFragment3 extends BindingFragment {
    /** The state restored at ON_CREATE, handed to onCreate and onViewCreated. */
    private Bundle savedInstanceState;

    @Override
    public void onAttachReady() {
        attachLayout();
        super.onAttachReady();
    }

    /** Puts the component's layout in place; a subclass with a layout overrides it. */
    public void attachLayout() {
    }

    @Override
    public void onRestoreState(Bundle savedState) {
        super.onRestoreState(savedState);
        this.savedInstanceState = savedState;
        onCreate(savedState);
    }

    /** On the owner's ON_CREATE, with the state saved before a recreation, else null. */
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onReady() {
        super.onReady();
        if (getFragment() != null && getFragment().getView() != null) {
            onViewCreated(getFragment().getView(), savedInstanceState);
        }
    }

    /** Once the owning fragment's view exists. */
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onStarted() {
        super.onStarted();
        // The owner's view exists by its start, so the views are bound before onStart uses them.
        if (getFragment() != null && getFragment().getView() != null) {
            notifyReady();
        }
        onStart();
    }

    public void onStart() {
    }

    @Override
    public void onResumed() {
        super.onResumed();
        onResume();
    }

    public void onResume() {
    }

    @Override
    public void onStopped() {
        super.onStopped();
        onStop();
    }

    public void onStop() {
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        onDestroy();
    }

    public void onDestroy() {
    }

    @Override
    public void saveStateTo(Bundle outState) {
        super.saveStateTo(outState);
        onSaveInstanceState(outState);
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** The activity that hosts the owner, as the app's Host. */
    public final Host getHost() {
        return (Host) requireActivity();
    }
}
