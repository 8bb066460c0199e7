/*
 * On detach it wires the settings click to refresh the owner, then themes and sizes the owner's
 * options; isEnabled and canBeDismissed both apply pending settings changes.
 */
package unnamed;

import kotlin.Unit;

public final class ScreenSettings extends ViewOwnerHolder {
    @Override
    public void onDetach() {
        super.onDetach();
        getOwner().getSettings().setOnClick(() -> refreshScreen(ScreenSettings.this));
        getOwner().getOptions().setTheme(ThemeResIds.dayPickerTheme);
        if (getOwner().isDarkMode()) {
            getOwner().getOptions().setHeight(-1);
        } else {
            getOwner().getOptions().setHeight(-3);
        }
        Float scale = getOwner().getMetrics().getScale();
        // Width is screen width times scale, e.g. 1080 × 0.9 gives 972; a null scale gives -1.
        int width = scale != null ? (int) (Dimens.companion.get().getScreenWidth() * scale.floatValue()) : -1;
        getOwner().getOptions().setWidth(width);
        getOwner().getOptions().setTheme(ThemeResIds.pickerTheme);
        getOwner().getOptions().setMaxWidth(80);
    }

    public static Unit refreshScreen(ScreenSettings screenSettings) {
        screenSettings.getOwner().refresh();
        return Unit.INSTANCE;
    }

    /**
     * applyChanges always runs; super.isEnabled is asked only when it returns false.
     */
    @Override
    public boolean isEnabled() {
        return getOwner().getSettings().applyChanges() || super.isEnabled();
    }

    @Override
    public boolean canBeDismissed() {
        getOwner().getSettings().applyChanges();
        return true;
    }
}
