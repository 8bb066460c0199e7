/*
 * Dialog with a seek bar and a text indicator that mirrors its value. Max and initial progress
 * come from the arguments Bundle, defaulting to 100 and 0. Both dismissing and cancelling pass the
 * last value the bar reported to the optional dismiss listener. Views are looked up lazily through
 * delegates keyed by the KProperty array, and the companion builds instances with their arguments
 * already set.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeekBarDialog extends BaseDialogFragment3 implements SeekBar.OnSeekBarChangeListener {
    public final int layoutRes = AppResourceIds.seekBarDialog;
    public final LazyView seekbarDelegate = ViewBinder2.bindDefault(this, ResourceIds12.seekbar, null, 2, null);
    public final LazyView indicatorDelegate = ViewBinder2.bindDefault(this, ResourceIds12.indicator, null, 2, null);
    /**
     * Set only by onProgressChanged; because the listener is attached after the initial
     * setProgress, closing without touching the bar reports null.
     */
    public Integer selectedValue;
    public Function1<? super Integer, Unit> dismissListener;
    /**
     * Index 0 describes the seekbar property and index 1 the indicator, matching the lookups in
     * getSeekbar and getIndicator.
     */
    public static final KProperty<Object>[] delegates = new KProperty[]{new PropertyReference1Impl(SeekBarDialog.class, "seekbar", "getSeekbar()Landroid/widget/SeekBar;", 0),
            new PropertyReference1Impl(SeekBarDialog.class, "indicator", "getIndicator()Landroid/widget/TextView;", 0)};
    public static final Companion Companion = new Companion();

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.selectedValue = progress;
        this.getIndicator().setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StyleDefaults.applyBaseStyle(getStyle());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        // Max is set before progress so the initial value isn't clamped to the old max: with
        // progress 150 and max 200, setting progress first would clamp it to the bar's default max
        // of 100.
        this.getSeekbar().setMax(this.getArguments() != null ? this.getArguments().getInt("max", 100) : 100);
        this.getSeekbar().setProgress(this.getArguments() != null ? this.getArguments().getInt("progress", 0) : 0);
        // Attaching the listener after the initial values keeps them from reaching selectedValue,
        // so the indicator is filled in by hand on the next line.
        this.getSeekbar().setOnSeekBarChangeListener(this);
        this.getIndicator().setText(String.valueOf(this.getSeekbar().getProgress()));
    }

    public final SeekBar getSeekbar() {
        return (SeekBar) this.seekbarDelegate.getValue(this, delegates[0]);
    }

    public final TextView getIndicator() {
        return (TextView) this.indicatorDelegate.getValue(this, delegates[1]);
    }

    public final SeekBarDialog setDismissListener(Function1<? super Integer, Unit> listener) {
        listener.getClass();
        this.dismissListener = listener;
        return this;
    }

    public void dismiss() {
        if (this.dismissListener != null) {
            // The listener gets the value before the fragment itself is dismissed.
            this.dismissListener.invoke(this.selectedValue);
        }

        super.dismiss();
    }

    public void onCancel(DialogInterface dialog) {
        dialog.getClass();
        if (this.dismissListener != null) {
            this.dismissListener.invoke(this.selectedValue);
        }

        super.onCancel(dialog);
    }

    public static final class Companion {
        public final SeekBarDialog newInstance(int progress, int max) {
            SeekBarDialog dialog = new SeekBarDialog();
            Bundle args = dialog.getArguments();
            // A freshly constructed fragment has no arguments, so a new Bundle is attached here.
            if (args == null) {
                // 只有在 Fragment 未添加且未保存状态时才能创建并设置参数
                if (!dialog.isAdded() && !dialog.isStateSaved()) {
                    args = new Bundle();
                    dialog.setArguments(args);
                } else {
                    return dialog; // 无法安全设置参数
                }
            }

            args.putInt("progress", progress);
            args.putInt("max", max);
            return dialog;
        }

        public static SeekBarDialog newInstance$default(Companion companion, int progress, int max, int mask, Object handler) {
            if ((mask & 2) != 0) {
                // Bit 2 means max was left out, so it defaults to 100; progress has no default.
                max = 100;
            }

            return companion.newInstance(progress, max);
        }

        public Companion() {
        }
    }
}
