/*
 * A full-width bottom dialog asking the user to rate the app. Its single button tries to open the
 * store page for the "core.writer" package. It toasts if that fails, and it dismisses either way.
 * Touches outside do not close it.
 */
package core.writer.activity.dlg;

import android.os.Bundle;
import android.view.Gravity;

import androidx.fragment.app.DialogFragment;

import butterknife.OnClick;

import core.writer.R;

import app.common.util.ImageIntents;
import app.core.frame.dialog.BaseDlgFrag;
import app.core.util.ToastUtil;

public class RateDlgFrag extends BaseDlgFrag {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme);
        matchParentWidth();
        setWindowAnimations(R.style.WinAnimSlideTopStyle);
        setGravity(Gravity.BOTTOM);
        setCancelOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_rate;
    }

    @OnClick(R.id.button_dlg_rate)
    public void openMarket() {
        boolean result = ImageIntents.openMarket("core.writer");
        if (!result) {
            ToastUtil.getInstance().toast(R.string.failed_to_open_market);
        }
        // The dialog closes whether or not the store opened.
        dismiss();
    }
}
