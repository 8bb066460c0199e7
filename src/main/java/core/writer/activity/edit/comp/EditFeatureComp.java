/*
 * Gates a feature in the editor by the account's user level and keeps the top-bar free-use button
 * in step with that level. onCreate reads the level from AppSettings, tints the button and
 * subscribes to account changes, which flow into setLevel. requestFeature lets any non-BASE level
 * through at once; otherwise it shows a reward prompt whose result raises the level to TEMP before
 * the callback hears the outcome. setLevel only ever raises the rank and tells the LevelListener
 * about each raise.
 */
package core.writer.activity.edit.comp;

import android.os.Parcelable;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import core.writer.R;
import core.writer.activity.pro.ProActivity;

import shared.app.data.AppSettings;
import shared.app.data.level.UserLevel;
import shared.app.data.level.event.LevelChangeEvent;
import shared.app.ui.comp.BaseComp;
import shared.app.ui.comp.listener.FeatureCompListener;
import shared.app.ui.comp.listener.LevelListener;
import shared.app.ui.dialog.prompt.PromptDialog;
import shared.common.func.callback.Callback;
import shared.common.func.callback.Callbacks;

public class EditFeatureComp extends BaseComp implements FeatureCompListener {
    /*
     *
     * Consumer Field
     *
     */
    @BindView
    public ImageButton freeUseBtn;


    /*
     *
     * Public Field
     *
     */
    public UserLevel level;


    /*
     *
     * Listener Method
     *
     */
    private void onFreeUseClick(View view) {
        // A null or BASE level asks for the feature with no callback, which leads to the reward
        // prompt; every other level opens the Pro screen instead.
        if (level == null || level == UserLevel.BASE) {
            requestFeature(null);
        } else {
            ProActivity.startPro(this);
        }
    }

    private void onLevelChanged(LevelChangeEvent event) {
        setLevel(event.getLevel());
    }

    private void onRewardResult(Callback<Boolean> callback, int which) {
        // TEMP is set whatever result code the dialog passes. The callback then receives
        // canUseFeature(), which is true once the level is no longer BASE.
        setLevel(UserLevel.TEMP);
        Callbacks.invoke(callback, canUseFeature());
    }


    /*
     *
     * Public Method
     *
     */
    @Override
    public void onCreate(Parcelable parcelable) {
        super.onCreate(parcelable);
        level = AppSettings.getInstance().getAccount().getLevel();
        int tintRes;
        // BASE gets the light tint; every other level, including null, gets gold.
        if (level == UserLevel.BASE) {
            tintRes = R.color.sl_light_tint;
        } else {
            tintRes = R.color.gold;
        }
        freeUseBtn.setImageTintList(ContextCompat.getColorStateList(getContext(), tintRes));
        freeUseBtn.setOnClickListener(this::onFreeUseClick);
        AppSettings.getInstance().getAccount().getAccountData().observe(this, this::onLevelChanged);
    }

    @Override
    public void requestPro() {
        ProActivity.startProForResult(this, 2);
    }

    @Override
    public void requestFeature(Callback<Boolean> callback) {
        if (canUseFeature()) {
            Callbacks.invoke(callback, true);
        } else {
            PromptDialog dialog = PromptDialog.newInstance("reward");
            dialog.setOnResultListener(w -> onRewardResult(callback, w));
            dialog.show(getHostFragmentManager());
        }
    }

    @Override
    public boolean canUseFeature() {
        // Only BASE is excluded, so TEMP, PRO and even null count as usable.
        return level != UserLevel.BASE;
    }

    @Override
    public boolean isLimited() {
        // Every level except PRO is limited, including TEMP.
        return level != UserLevel.PRO;
    }


    /*
     *
     * Public Method
     *
     */
    public final void setLevel(UserLevel nv) {
        int ov = level.getRank();
        // Null and equal or lower ranks are ignored, so a level never drops. For example, PRO
        // followed by TEMP keeps PRO. The listener gets the new level and the old rank.
        if (nv != null && nv.getRank() > ov) {
            level = nv;
            getListener(LevelListener.class).onLevelUpgraded(nv, ov);
        }
        // Hide
        if (nv == UserLevel.PRO) {
            // The button is hidden for PRO even when no upgrade happened, for example when the
            // level was already PRO.
            freeUseBtn.setVisibility(View.INVISIBLE);
        }
    }
}
