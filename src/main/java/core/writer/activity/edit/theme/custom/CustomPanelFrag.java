/*
 * A dialog that edits the custom editor theme through five ThemePanel objects for font, spinner,
 * text color, background color and background image. The panels are created with the fragment and
 * attached once its view exists. The theme is fetched from ThemeService in onViewCreated, and
 * activity results are relayed to the panels. On dismissal the theme is serialized into
 * AppSettings and use of the custom theme is switched on.
 */
package core.writer.activity.edit.theme.custom;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import core.writer.R;
import core.writer.config.edit.theme.EditorTheme;

import app.writer.base.result.FragmentResultHelper;
import app.writer.module.dialog.BaseDialogFrag;
import app.writer.module.edit.feature.FeatureCompListener;
import app.writer.module.edit.theme.ThemeService;
import app.writer.module.edit.theme.panel.BgColorPanel;
import app.writer.module.edit.theme.panel.BgImagePanel;
import app.writer.module.edit.theme.panel.FontPanel;
import app.writer.module.edit.theme.panel.SpinnerPanel;
import app.writer.module.edit.theme.panel.TextColorPanel;
import app.writer.module.edit.theme.panel.ThemePanel;
import app.writer.settings.AppSettings;
import app.writer.view.effect.ViewEffect;

public class CustomPanelFrag extends BaseDialogFrag {

    @BindView
    public ViewGroup container;
    @BindView
    public Spinner spinner;
    @BindView
    public ColorPickerLayout txtColorPicker;
    @BindView
    public ColorPickerLayout bgColorPicker;
    @BindView
    public ImagePickerLayout bgImgPicker;
    @BindView
    public SeekBar bgImgAlphaSeekBar;
    @BindView
    public CheckBox checkBox;
    @BindView
    public TextView upgradeBtn;

    /**
     * The array and the named panel fields point to the same instances, because each field is
     * assigned inside the array initializer.
     */
    public final ThemePanel[] panels;

    public EditorTheme theme;
    public FontPanel fontPanel;
    public SpinnerPanel spinnerPanel;
    public TextColorPanel textColorPanel;
    public BgColorPanel bgColorPanel;
    public BgImagePanel bgImagePanel;

    public CustomPanelFrag() {
        panels = new ThemePanel[]{
                fontPanel = new FontPanel(),
                spinnerPanel = new SpinnerPanel(),
                textColorPanel = new TextColorPanel(),
                bgColorPanel = new BgColorPanel(),
                bgImagePanel = new BgImagePanel()
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every result to the panels, so a panel that launched an activity can receive its
        // reply.
        FragmentResultHelper.dispatch(panels, requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dim amount of 0 leaves the content behind the dialog undarkened.
        setDimAmount(0);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // If the view was never created, theme is null and null is stored. The custom-theme flag
        // is set to true either way.
        AppSettings.get().setCustomTheme(theme != null ? theme.toStringSet() : null);
        AppSettings.get().setUseCustomTheme(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        setDialogTitle(R.string.custom);
        // theme is assigned before the panels are attached because each panel receives this
        // fragment and its public fields.
        theme = getComponent(ThemeService.class).get();
        for (ThemePanel panel : panels) {
            panel.attach(this);
        }
        ViewEffect.INSTANCE.target(upgradeBtn).start();
    }

    /**
     * Wired to the upgrade button by the generated binding's click listener.
     */
    @OnClick
    public void openUpgrade() {
        getComponent(FeatureCompListener.class).showUpgrade();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_custom;
    }
}
