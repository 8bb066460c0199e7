package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import core.writer.widget.lock.LockView;

/**
 * Lock page unlocked by fingerprint: shows the fingerprint image, and tints it red for 1600 ms
 * each time the lock view reports a failed attempt through onDestroy.
 */
public class LockPage extends LockViewBinder {
    public Runnable pendingReset;

    @Override
    public void attach(LockView view) {
        super.attach(view);
        view.getTitleTxtView().setText(StringIds.fingerprintTitle);
        view.getFingerPrintImgView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LockView view = getLockView();
        // A later failure restarts the 1600 ms from its own time.
        if (pendingReset != null) {
            view.removeCallbacks(pendingReset);
        }
        view.getFingerPrintImgView().setImageTintList(ColorStateList.valueOf(Color.RED));
        pendingReset = () -> view.getFingerPrintImgView().setImageTintList(ColorStateList.valueOf(Color.WHITE));
        view.postDelayed(pendingReset, 1600L);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (pendingReset != null) {
            getLockView().removeCallbacks(pendingReset);
        }
        pendingReset = null;
    }
}
