/*
 * On restore, syncs the picker view's dark mode switch and theme label with its theme, then
 * attaches listeners. Toggling the switch writes DARK or LIGHT as the top button style. The picker
 * button opens a popup with one item per TopBarStyle constant, each backed by a
 * ThemeOptionCallback.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

public final class ThemeSettingsFragment extends BindingFragment {
    public static void onButtonClick(ThemeSettingsFragment this$0, View view) {
        this$0.showThemePicker();
    }

    public static void onDarkModeToggled(ColorPickerView view, CompoundButton buttonView, boolean isChecked) {
        view.getTheme().setTopButtonStyle(isChecked ? BindPayload.DARK : BindPayload.LIGHT);
    }

    private final void showThemePicker() {
        // The fragment's required host is cast to ColorPickerView, whose theme and widgets the
        // popup items change.
        ColorPickerView pickerView = (ColorPickerView) requireFragment();
        ChainBuilder chainBuilder = new ChainBuilder(null, null, 3, null);
        PopupPositioner placer = chainBuilder.getPlacer();
        // The same end alignment is applied on both axes.
        Alignment alignment = Alignment.ALIGN_END;
        placer.setHorizontalAlign(alignment);
        placer.setVerticalAlign(alignment);
        ChainBuilder dim = chainBuilder.dim();
        // getEnumConstants returns null only for a non-enum class, so the failure branch below
        // runs only in that case.
        Object[] enumConstants = TopBarStyle.class.getEnumConstants();
        if (enumConstants != null) {
            int index$iv = 0;
            for (Object item$iv : enumConstants) {
                int index1$iv = index$iv + 1;
                String optionString = String.valueOf(item$iv);
                ResultFunction actionCallback = new ThemeOptionCallback(index$iv, item$iv, pickerView);
                SimpleActionItem $this$withId$iv = new SimpleActionItem(null, optionString, null, null, null, null, actionCallback, 61, null);
                // Each item is tagged with its TopBarStyle constant under IdRes.widgetMedium.
                $this$withId$iv.put(IdRes.widgetMedium, item$iv);
                dim.addItem($this$withId$iv);
                index$iv = index1$iv;
            }
            // The popup is anchored to the theme label, the same view each callback updates.
            dim.buildAndBind(this, pickerView.getThemeLabel());
            return;
        }
        StateErrors.fail("Required value was null.");
    }

    @Override
    public void onRestoreState(Bundle restoredState) {
        super.onRestoreState(restoredState);
        ColorPickerView pickerView = (ColorPickerView) requireFragment();
        // The checked state is set before the new listener is attached, so this initial sync does
        // not call onDarkModeToggled through it.
        pickerView.getDarkModeSwitch().setChecked(pickerView.getTheme().getTopButtonStyle2() == BindPayload.DARK);
        pickerView.getDarkModeSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                ThemeSettingsFragment.onDarkModeToggled(pickerView, compoundButton, isChecked);
            }
        });
        pickerView.getPickerButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ThemeSettingsFragment.onButtonClick(ThemeSettingsFragment.this, view);
            }
        });
        // The label shows the current style's toString, the same text ThemeOptionCallback writes
        // after a change.
        pickerView.getThemeLabel().setText(pickerView.getTheme().getTopBarStyle2().toString());
    }
}
