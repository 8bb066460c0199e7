/*
 * Checks a finished pattern against the page's stored password. The drawn dots are turned into a
 * string and compared. On a mismatch the view's mode changes, a reset is scheduled and its
 * runnable handed to the page, and a mismatch message is shown. On a match the page's completion
 * callback runs if one is set.
 */
package unnamed;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.utils.PatternLockUtils;

import core.writer.widget.lock.LockView;

import java.util.List;
import kotlin.Unit;

public final class PatternCompleteListener extends BasePatternLockListener {
    public final LockView view;
    public final Page page;

    public PatternCompleteListener(LockView view, Page page) {
        super();
        this.view = view;
        this.page = page;
    }


    @Override
    public void onComplete(List<PatternLockView.Dot> pattern) {
        String input = PatternLockUtils.patternToString(this.view.getPatternLockView(), pattern);
        if (!Objects2.equals(input, this.page.getStoredPassword())) {
            this.view.getPatternLockView().setViewMode(2);
            // The page keeps this runnable; PatternLockPage removes it from the lock view on
            // detach.
            this.page.setPendingRunnable(this.view.scheduleReset(this.view.getPatternLockView()));
            ResourceToaster.showResourceMessage$default(LocaleResourceCache.getCurrentResources(), StringIds.patternMismatch, null, 0, 6, null);
        } else {
            Initializer<Unit> callback = this.page.getCompletionCallback();
            if (callback != null) {
                callback.invoke();
            }
        }

    }

    /** A page whose drawn pattern must equal its stored password. */
    public interface Page {
        String getStoredPassword();

        Initializer<Unit> getCompletionCallback();

        void setPendingRunnable(Runnable runnable);
    }
}
