package unnamed;

import android.content.Intent;
import android.os.Bundle;

import core.writer.activity.main.MainActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A step of MainActivity's start machine (splash, upgrade, lock, setup, main content). It belongs
 * to one MainActivity; while it is the current step it gets the activity's results, the upgrade's
 * progress, the saved state and the activity's end.
 */
public abstract class BaseActivityFragment extends Router {
    public MainActivity activity;

    public BaseActivityFragment(DefaultConstructorMarker marker) {
        this();
    }

    public BaseActivityFragment() {
        super();
    }

    /**
     * Fails until attachActivity has run.
     */
    public final MainActivity getActivity() {
        MainActivity activity = this.activity;
        if (activity != null) {
            return activity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        return null;
    }

    public void attachActivity(MainActivity activity) {
        activity.getClass();
        this.activity = activity;
    }

    /**
     * True while this step has its activity and is the machine's current step.
     */
    public final boolean isBound() {
        return activity != null && isEnabled();
    }

    /**
     * Whether the activity may lock itself when left; only the main content allows it.
     */
    public boolean allowsBackNavigation() {
        return false;
    }

    /**
     * The machine hands each step it enters a value: the activity's saved state for the first
     * step, the arguments of navigate for the next ones. A step takes it as a Bundle.
     */
    @Override
    public void onResult(Object data) {
        super.onResult(data);
        onPostCreate(data instanceof Bundle ? (Bundle) data : null);
    }

    /**
     * The step's start, with the state or arguments it was entered with.
     */
    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * The upgrade finished (backPressed true when it timed out) or reported its state.
     */
    public void onBackPressedChanged(boolean backPressed, Boolean hasActions) {
    }

    /**
     * Writes what this step needs again after the activity is recreated into the outgoing state.
     */
    public void onRestoreState(Bundle outState) {
    }

    public void onDestroyed() {
    }
}
