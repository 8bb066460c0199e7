/*
 * Base for states that keep a MainActivity, which is set by attach or setActivity. It provides
 * empty lifecycle hooks for restore, state change, activity result and destroy, which subclasses
 * override as needed. getActivity reports a lateinit-not-initialized error for "activity" if it is
 * called before an activity is set.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import core.writer.activity.main.MainActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ActivityAwareBase extends BaseState {
    public MainActivity activity;

    public ActivityAwareBase(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public ActivityAwareBase() {
    }

    /**
     * Back navigation is off by default; a subclass overrides this to allow it.
     */
    public boolean isBackNavigable() {
        return false;
    }

    public final MainActivity getActivity() {
        MainActivity mainActivity = this.activity;
        if (mainActivity != null) {
            return mainActivity;
        }
        KotlinStubsKt.throwLateinitNotInitialized("activity");
        return null;
    }

    public void attach(MainActivity activity) {
        setActivity(activity);
    }

    public void onRestore(Bundle bundle) {
    }

    public void onStateChanged(boolean isEnter, Boolean animation) {
    }

    public void onResult(int requestCode, int resultCode, Intent intent) {
    }

    public final void setActivity(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onDestroy() {
    }
}
