/*
 * Lock page asking for a drawn pattern. On attach it sets the title, shows the pattern view and
 * the fingerprint image, and registers a PatternCompleteListener that reports back through the
 * Page methods. It also sizes the image to 84 dp square. The reset runnable that the listener
 * schedules is kept here so onDetach can cancel it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import core.writer.widget.lock.LockView;
import kotlin.Unit;

public final class PatternLockPage extends LockPage implements PatternCompleteListener.Page {
    public final String storedPassword;
    /**
     * Run by the listener after a correct pattern; while null, a correct pattern triggers nothing.
     */
    public Initializer<Unit> completionCallback;
    /**
     * Last reset runnable the listener scheduled, or null.
     */
    public Runnable pendingRunnable;

    public PatternLockPage(String storedPassword) {
        super();
        this.storedPassword = storedPassword;
    }

    @Override
    public final String getStoredPassword() {
        return this.storedPassword;
    }


    @Override
    public final Initializer<Unit> getCompletionCallback() {
        return this.completionCallback;
    }

    public final void setCompletionCallback(Initializer<Unit> initializer) {
        this.completionCallback = initializer;
    }

    @Override
    public void attach(LockView view) {
        super.attach(view);
        view.getTitleTxtView().setText(StringIds.patternLockTitle);
        view.getPatternLockView().setVisibility(View.VISIBLE);
        view.getPatternLockView().addPatternLockListener(new PatternCompleteListener(view, this));
        view.getFingerPrintImgView().setVisibility(View.VISIBLE);
        View fingerPrintImgView = view.getFingerPrintImgView();
        ViewGroup.LayoutParams layoutParams = view.getFingerPrintImgView().getLayoutParams();
        if (layoutParams != null) {
            // 84 dp converted to pixels
            float density = view.getResources().getDisplayMetrics().density;
            // Adding 0.5 before truncating rounds to the nearest pixel. With density 2.625, 84 *
            // 2.625 = 220.5, and adding 0.5 gives 221.
            layoutParams.width = (int) (density * 84.0F + 0.5F);
            layoutParams.height = (int) (84.0F * density + 0.5F);
        } else {
            layoutParams = null;
        }

        fingerPrintImgView.setLayoutParams(layoutParams);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removing the runnable from the view's queue stops a scheduled reset from running after
        // detach; the field is then cleared.
        Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            this.getLockView().removeCallbacks(runnable);
        }

        this.pendingRunnable = null;
    }

    /**
     * Setter through which PatternCompleteListener records the reset runnable.
     */
    @Override
    public final void setPendingRunnable(Runnable runnable) {
        this.pendingRunnable = runnable;
    }
}
