/*
 * Base fragment that keeps a reference to its NoteActivity, set through attachActivity or
 * setActivity and read through getActivity, with an empty onStateChanged hook for subclasses.
 */
package unnamed;

import core.writer.activity.note.NoteActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class NoteBaseFragment extends Router {
    public NoteActivity activity;

    public NoteBaseFragment(DefaultConstructorMarker marker) {
        this();
    }

    public final NoteActivity getActivity() {
        NoteActivity activity = this.activity;
        if (activity != null) {
            return activity;
        }
        // Reading before an activity is set throws here, so the null return below is not reached.
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        return null;
    }

    public void onStateChanged(boolean isShow, Boolean isBack) {
    }

    public final void setActivity(NoteActivity activity) {
        activity.getClass();
        this.activity = activity;
    }

    public void attachActivity(NoteActivity activity) {
        this.setActivity(activity);
    }

    public NoteBaseFragment() {}
}
