package unnamed;

import android.os.Bundle;

public final class AnalyticsActivity extends NoteBaseFragment {
    public AnalyticsActivity() {
        super(null);
    }

    public final NoteViewComp createEventSink() {
        // The editor is used when launched internally or when the lock is off; otherwise the
        // read-only NoteFragment is used.
        if ((this.getActivity()).getFrom() == NoteLaunchMode.INTERNAL
                || !core.writer.activity.lock.LockState.instance.isEnabled()) {
            return new NoteEditorFragment();
        } else {
            return new NoteFragment();
        }
    }
    @Override
    public void onCreate(Object savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new sink is created on every onCreate.
        ModuleRegistry5 eventManager = new ModuleRegistry5(createEventSink());
        NoteLauncherActivity fragmentActivity = this.getActivity();
        // Anything that is not a Bundle, including null, is passed on as null.
        Bundle bundle = savedInstanceState instanceof Bundle ? (Bundle)savedInstanceState : null;
        fragmentActivity.forceAttachEventManager(eventManager, bundle);
    }
}
