/*
 * Page fragment that launches the DOCUMENT connection's intent, if there is one, on every start
 * and on each throttled tap of the document container. On each resume, it moves to
 * NextScreenFragment when DocumentHandler reports a backup mode.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DocumentFragment2 extends PageViewFragment {
    public final int layoutRes = LayoutIds.documentLayout;

    /**
     * Returns Unit so it can serve as the Kotlin click callback; with no intent, it does nothing.
     */
    public static Unit onDocumentClick(final DocumentFragment2 documentFragment2, final View view) {
        final Intent intent = ConnectionType.DOCUMENT.getIntentProvider().getIntent();
        if (intent == null) {
            return Unit.INSTANCE;
        }
        documentFragment2.getHost().requireActivity().startActivity(intent);
        return Unit.INSTANCE;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Intent intent = ConnectionType.DOCUMENT.getIntentProvider().getIntent();
        if (intent == null) {
            return;
        }
        this.getHost().requireActivity().startActivity(intent);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        final View viewById = this.getPageView().findViewById(ActionIds.documentContainer);
        ButtonExtensions.setThrottledClickAction$default(viewById, 0L, (Function1<View, Unit>) clicked -> onDocumentClick(this, clicked), 1, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a backup mode set while away moves on to NextScreenFragment
        // at once.
        final BackupMode backupMode = DocumentHandler.INSTANCE.getBackupMode();
        if (backupMode != null) {
            BaseFragment3.moveTo$default(this, NextScreenFragment.class, backupMode, false, 4, null);
        }
    }
}
