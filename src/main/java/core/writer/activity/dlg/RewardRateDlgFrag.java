/*
 * A full-width bottom rating dialog with a reward variant. When shown after a rating is already
 * recorded, it hides the main layout, inflates the reward view, and closes itself 1200 ms later.
 * Its button opens the store page; on success it launches FiveStarsActivity and the dialog stays
 * open, and on failure it toasts and dismisses.
 */
package core.writer.activity.dlg;

import core.kit.CoreApp;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import core.writer.R;
import core.writer.activity.FiveStarsActivity;

import app.common.util.ImageIntents;
import app.core.frame.dialog.BaseDlgFrag;
import app.core.settings.AppSettings;
import app.core.util.ToastUtil;

public class RewardRateDlgFrag extends BaseDlgFrag {
    @BindView(R.id.viewGroup_dlg_rewardRate_container)
    public View oriLayout;
    @BindView(R.id.viewStub_dlg_rewardRate_rewarded)
    public ViewStub rewardViewStub;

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
        return R.layout.dlg_reward_rate;
    }

    @Override
    public void onShown() {
        super.onShown();
        boolean onceRate = AppSettings.getUserSettings().getRateRecord().isRated();
        if (onceRate) {
            oriLayout.setVisibility(View.INVISIBLE);
            // ViewStub.inflate works only once, because the stub removes itself from its parent.
            rewardViewStub.inflate();
            getHandler().postDelayed(this::dismiss, 1200);
        }
    }

    @OnClick(R.id.button_dlg_rewardRate_openMarket)
    public void openMarket() {
        boolean result = ImageIntents.openMarket("core.writer");
        if (result) {
            ContextWrapper context = getActivity();
            if (context == null) {
                // Falls back to the application context when the fragment is no longer attached to
                // an activity.
                context = CoreApp.Companion.getInstance();
            }
            FiveStarsActivity.launch(context);
        } else {
            ToastUtil.getInstance().toast(R.string.failed_to_open_market);
            dismiss();
        }
    }
}
