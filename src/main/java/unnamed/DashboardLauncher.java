/*
 * Chooses the first screen when the host activity delivers a result. Launches from an internal
 * source always get NoteFragment; others get ExternalAuthFragment while the lock observer requires
 * a lock. The result is passed on only when it is a Bundle, and as null otherwise.
 */
package unnamed;

import android.os.Bundle;

import core.writer.activity.lock.LockLifecycleObserver;

public final class DashboardLauncher extends NoteActivityHolder {
	public DashboardLauncher() {
		super(null);
	}

	public final AbsNoteViewComp createStartFragment() {
		if (getActivity().getFrom() != LaunchSource.INTERNAL) {
			if (LockLifecycleObserver.INSTANCE.isLockRequired()) {
				return new ExternalAuthFragment();
			} else {
				return new NoteFragment();
			}
		} else {
			return new NoteFragment();
		}
	}

	@Override
	public void onResult(Object bundle) {
		super.onResult(bundle);
		AttachEvent e = new AttachEvent(createStartFragment());
		Bundle intent = null;
		if (bundle instanceof Bundle) {
			intent = (Bundle) bundle;
		}
		getActivity().forceAttachEventManager(e, intent);
	}

}
