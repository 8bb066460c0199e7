package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;

/**
 * The free colour chooser: a colour wheel (with an alpha bar when asked) that tells its listener
 * each colour shown while the user picks, and the colour chosen (null when closed without one).
 */
public final class ColorDialog extends DialogFragment {

    public interface Listener {
        /** The chosen colour, or null when the dialog closed without a choice. */
        default void onColorSelected(Integer color) {
        }

        /** The colour the wheel shows while the user picks. */
        default void onColorPreview(int color) {
        }
    }

    public Listener listener;
    public int color;
    public int defaultColor;
    public boolean showAlphaSlider = true;
    public boolean answered;

    public ColorDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    public void setShowAlphaSlider(boolean showAlphaSlider) {
        this.showAlphaSlider = showAlphaSlider;
    }

    public void show(FragmentActivity activity) {
        if (activity != null) {
            show(activity.getSupportFragmentManager(), "color_dialog");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        ColorPicker picker = new ColorPicker(requireContext());
        content.addView(picker);
        if (showAlphaSlider) {
            OpacityBar alphaBar = new OpacityBar(requireContext());
            content.addView(alphaBar);
            picker.addOpacityBar(alphaBar);
        }
        picker.setOldCenterColor(defaultColor);
        picker.setColor(color);
        picker.setOnColorChangedListener(shown -> {
            if (listener != null) {
                listener.onColorPreview(shown);
            }
        });
        return new AlertDialog.Builder(requireContext())
                .setView(content)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> answer(picker.getColor()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        answer(null);
    }

    /** Tells the listener the outcome once: the chosen colour, or null. */
    public void answer(Integer chosen) {
        if (!answered && listener != null) {
            answered = true;
            listener.onColorSelected(chosen);
        }
    }
}
