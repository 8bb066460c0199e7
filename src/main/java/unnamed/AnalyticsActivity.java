/*
 * Fragment that, when onResult runs, wraps a view component in a NoteEditorParts and attaches it
 * to the host NoteActivity. createEventSink picks NoteEditorFragment for an INTERNAL launch or
 * when locking is off, and NoteFragment otherwise.
 */
package unnamed;

import android.os.Bundle;

import core.writer.activity.lock.Locks;
import core.writer.activity.note.NoteActivity;

public final class AnalyticsActivity extends NoteBaseFragment {
    public AnalyticsActivity() {
        super(null);
    }

    public final NoteViewComp createEventSink() {
        if ((this.getActivity()).getFrom() == NoteLaunchMode.INTERNAL
                || !Locks.INSTANCE.isLockEnabled()) {
            return new NoteEditorFragment();
        } else {
            return new NoteFragment();
        }
    }
    @Override
    public void onResult(Object savedInstanceState) {
        super.onResult(savedInstanceState);
        NoteEditorParts eventManager = new NoteEditorParts(createEventSink());
        NoteActivity fragmentActivity = this.getActivity();
        // Any non-Bundle value, null included, reaches forceAttachEventManager as null.
        Bundle bundle = savedInstanceState instanceof Bundle ? (Bundle)savedInstanceState : null;
        fragmentActivity.forceAttachEventManager(eventManager, bundle);
    }
}
