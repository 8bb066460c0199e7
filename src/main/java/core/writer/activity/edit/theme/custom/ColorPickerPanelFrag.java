/*
 * A dialog fragment that lets the user choose a color with a hue wheel, a saturation/value bar and
 * an optional opacity bar. Callers configure it through the setters before it is shown. onCreate
 * sets the title and adds a done action. onViewCreated pushes the stored color, and the old center
 * color if one was set, into the widgets and then registers itself for changes. Each change the
 * picker reports goes to the Listener's onChanged, and the done action reports the wheel's current
 * color through onPicked and then dismisses the dialog.
 */
package core.writer.activity.edit.theme.custom;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;

import core.writer.R;

import app.writer.module.dialog.BaseDialogFrag;

public class ColorPickerPanelFrag extends BaseDialogFrag implements ColorPicker.OnColorChangedListener {
    public int titleRes;
    public int color = Color.WHITE;
    /**
     * Boxed so that null can mean "no previous color". In that case the wheel hides its old-center
     * half.
     */
    public Integer oldCenterColor;
    public boolean showOpacity = true;
    public Listener listener;

    @BindView
    public ColorPicker picker;
    @BindView
    public SVBar svBar;
    @BindView
    public OpacityBar opacityBar;
    @BindView
    public TextView opacityTitle;

    /**
     * Reads the result from the picker rather than the color field, which holds only the starting
     * value.
     */
    private void onDone(Void v) {
        if (listener != null) {
            listener.onPicked(picker.getColor());
        }
        dismiss();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setShowOpacity(boolean showOpacity) {
        this.showOpacity = showOpacity;
    }

    public ColorPickerPanelFrag setTitleRes(int titleRes) {
        this.titleRes = titleRes;
        return this;
    }

    @Override
    public void onColorChanged(int color) {
        if (listener != null) {
            listener.onChanged(color);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // titleRes is read here, so setTitleRes must be called before the fragment is created;
        // otherwise it stays 0.
        setDialogTitle(titleRes);
        addActionItem(R.string.done, R.drawable.svg_md_ic_done, this::onDone);
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);

        // Links both bars to the wheel so that moving them changes the picker's color.
        picker.addSVBar(svBar);
        picker.addOpacityBar(opacityBar);

        if (oldCenterColor != null) {
            picker.setShowOldCenterColor(true);
            picker.setOldCenterColor(oldCenterColor);
        } else {
            picker.setShowOldCenterColor(false);
        }

        picker.setColor(color);
        svBar.setColor(color);
        opacityBar.setColor(color);

        // INVISIBLE rather than GONE keeps the bar's space in the layout. The bar stays linked, so
        // any alpha already in color is kept.
        if (!showOpacity) {
            opacityBar.setVisibility(View.INVISIBLE);
            opacityTitle.setVisibility(View.INVISIBLE);
        }

        // Registered after the setColor calls, so the initial setup does not send onChanged to the
        // listener.
        picker.setOnColorChangedListener(this);
    }

    /**
     * Returns this so it can be chained with setTitleRes before showing.
     */
    public ColorPickerPanelFrag setColor(int color) {
        this.color = color;
        return this;
    }

    public void setOldCenterColor(int oldCenterColor) {
        this.oldCenterColor = oldCenterColor;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_color_picker;
    }

    public interface Listener {
        void onPicked(int color);

        void onChanged(int color);
    }
}
