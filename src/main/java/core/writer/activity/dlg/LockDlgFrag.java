/*
 * Shows a pattern lock in a bottom dialog, in one of two modes taken from the argument bundle.
 * Mode 0 checks a drawn pattern against the one stored in AppConfig; any other mode records a new
 * pattern. onViewCreated picks the matching listener once the views are bound. Setting a pattern
 * needs the same drawing twice, then saves it and passes it to patternCallback. Verifying allows
 * three tries and reports the outcome to resultCallback from onDismiss, so both callbacks must be
 * set through the chained setters before the dialog is shown.
 */
package core.writer.activity.dlg;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.utils.PatternLockUtils;

import core.lib.util.Colors;
import core.lib.util.func.Callback;
import core.lib.util.func.CallbackUtils;
import core.writer.R;
import core.writer.base.BaseDialogFragment;
import core.writer.config.AppConfig;
import core.writer.util.Toaster;
import core.writer.view.PatternListener;

import java.util.List;

public class LockDlgFrag extends BaseDialogFragment {

    /**
     * Mode 0 selects verification; every other value selects setting a new pattern.
     */
    public static LockDlgFrag newInstance(int mode) {
        final var args = new Bundle(1);
        args.putInt("KEY_MODE", mode);

        final var frag = new LockDlgFrag();
        frag.setArgs(args);

        return frag;
    }

    // region Mode
    private int getMode() {
        // Bundle.getInt returns 0 for a missing key, so an instance created without newInstance
        // runs in verify mode.
        return getArgs().getInt("KEY_MODE");
    }
    // endregion

    @BindView
    PatternLockView lockView;
    @BindView
    TextView titleTxtView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyDefaultStyle();
        setWidth(Colors.toPx(376.0F));
        setAnimStyle(R.style.WinAnimSlideTopStyle);
        setGravity(Gravity.BOTTOM);
        setDimAmount(0.64f);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int mode = getMode();
        if (mode == 0) {
            setupVerifyPattern();
        } else {
            setupSetPattern();
        }
    }

    // region Set pattern
    private void resetLockDelayed() {
        // Blocks input for 1500 ms, after which resetLock turns the view back on.
        lockView.setEnabled(false);
        final var frag = this;
        getHandler().postDelayed(()->frag.resetLock(), 1500);
    }

    private void resetLock() {
        lockView.a();
        lockView.setEnabled(true);
    }

    /**
     * Receives the confirmed pattern in set mode, just before the dialog dismisses.
     */
    private Callback<String> patternCallback;

    public LockDlgFrag setPatternCallback(Callback<String> callback) {
        patternCallback = callback;
        return this;
    }

    /**
     * Null until a first drawing of sufficient length is accepted; it then holds that code until a
     * matching second drawing arrives.
     */
    private String firstPattern;

    private void setupSetPattern() {
        titleTxtView.setText(R.string.draw_gesture_pattern);
        lockView.a(new PatternListener() {
            // called with the drawn pattern
            @Override
            public void b(List<PatternLockView.Dot> pattern) {
                final var code = PatternLockUtils.a(lockView, pattern);

                if (firstPattern == null) {
                    // A first code shorter than 4 characters is rejected and the view is reset
                    // after the delay; firstPattern stays null, so the next drawing is again
                    // treated as the first.
                    if (code.length() < 4) {
                        // 2: wrong
                        lockView.setViewMode(2);
                        resetLockDelayed();
                        Toaster.get().show(R.string.pwd_len_must_over_4);
                    } else {
                        firstPattern = code;
                        titleTxtView.setText(R.string.draw_gesture_pattern_again);
                        lockView.a();
                    }
                } else if (TextUtils.equals(code, firstPattern)) {
                    final var config = AppConfig.get();
                    config.setLockPattern(firstPattern);

                    lockView.setEnabled(false);
                    Toaster.get().show(R.string.gesture_lock_enabled);
                    Toaster.get().show(R.string.reinstall_to_erase_lock);
                    CallbackUtils.call(patternCallback, firstPattern);
                    dismiss();
                } else {
                    lockView.setViewMode(2);
                    resetLockDelayed();
                    Toaster.get().show(R.string.wrong_pattern);
                }
            }
        });
    }
    // endregion

    // region Verify pattern
    private Boolean unlocked;
    /**
     * unlocked stays null if the dialog closes before any verdict, so resultCallback can receive
     * null as well as true or false.
     */
    private int failCount;
    private Callback<Boolean> resultCallback;

    public LockDlgFrag setResultCallback(Callback<Boolean> callback) {
        resultCallback = callback;
        return this;
    }

    private void setupVerifyPattern() {
        titleTxtView.setText(R.string.unlock_with_gesture);
        lockView.a(new PatternListener() {
            @Override
            public void b(List<PatternLockView.Dot> pattern) {
                final var code = PatternLockUtils.a(lockView, pattern);
                if (TextUtils.equals(AppConfig.get().getLockPattern(), code)) {
                    // 0: correct
                    lockView.setViewMode(0);
                    unlocked = true;
                    dismiss();
                } else {
                    lockView.setViewMode(2);
                    // Pre-increment: the first and second failures (failCount 1 and 2) allow
                    // another try; the third reports failure and dismisses.
                    if (++failCount < 3) {
                        Toaster.get().show(R.string.wrong_pattern_pls_input_again);
                        resetLockDelayed();
                    } else {
                        // 验证失败
                        Toaster.get().show(R.string.failed_to_unlock);
                        unlocked = false;
                        dismiss();
                    }
                }
            }
        });
    }
    // endregion

    @Override
    public void dismiss() {
        // lockView can still be null if dismiss runs before binding; disabling it stops pattern
        // input while the dialog closes.
        if(lockView!=null){
            lockView.setEnabled(false);
        }

        super.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Only verify mode reports here; set mode has already reported through patternCallback
        // before dismissing.
        if (getMode() == 0) {
            CallbackUtils.call(resultCallback, unlocked);
        }
    }
}
