/*
 * Shows a color wheel with saturation/value and opacity bars and reports every change through
 * onColorChanged. On Done it dismisses itself and reports the picker's final color through
 * onColorSelected. startColor and initialColor are read only inside the a overrides, so the
 * setters take effect only if called before those run.
 */
package core.writer.activity.edit.panel;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;

import core.common.util.callback.Callback;
import core.common.util.callback.CallbackUtils;
import core.writer.R;

@BaseStyleFrag.FragmentAnnotation(value = StylePanelPresenter.class)
public class ColorPickerPanelFrag extends BaseStyleFrag implements ColorPicker.OnColorChangedListener {
    public static final String TAG = "ColorPickerPanelFrag";

    @BindView
    ColorPicker picker;

    @BindView
    SVBar svBar;

    @BindView
    OpacityBar opacityBar;

    /**
     * initialColor seeds the picker and both bars, while startColor goes to setPanelColor. Each
     * stays 0 unless set.
     */
    private Callback<Integer> onColorSelected;
    private int initialColor;
    private int startColor;
    private Callback<Integer> onColorChanged;

    public ColorPickerPanelFrag setStartColor(int color) {
        startColor = color;
        return this;
    }

    public ColorPickerPanelFrag setInitialColor(int color) {
        initialColor = color;
        return this;
    }

    public ColorPickerPanelFrag setOnColorSelectedListener(Callback<Integer> callback) {
        onColorSelected = callback;
        return this;
    }

    public ColorPickerPanelFrag setOnColorChangedListener(Callback<Integer> listener) {
        onColorChanged = listener;
        return this;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        setDimAmount(0f);

        setPanelColor(startColor);

        setActionButton(R.string.done, R.drawable.md_ic_done_white, this::onDoneClicked);
    }

    private void onDoneClicked(Void nil) {
        dismiss();

        // The picker is read after dismiss, for the color that was current when Done was tapped.
        CallbackUtils.call(onColorSelected, picker.getColor());
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        picker.addSVBar(svBar);
        picker.addOpacityBar(opacityBar);
        picker.setShowOldCenterColor(false);
        picker.setColor(initialColor);
        svBar.setColor(initialColor);
        opacityBar.setColor(initialColor);
        // The listener is attached after seeding, so the setColor calls above do not reach
        // onColorChanged.
        picker.setOnColorChangedListener(this);
    }

    @Override
    public void onColorChanged(int i) {
        CallbackUtils.call(onColorChanged, i);
    }
}
