package unnamed;

import kotlin.Unit;

/**
 * Settings entry for the scroller style.
 */
public final class SettingsPage2 extends BaseScreen2 {

    public final int titleRes;

    public SettingsPage2() {
        super();
        this.titleRes = StringIds.scrollerStyleTitle;
    }

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }

    @Override
    public void onPreferenceClick() {

        super.onPreferenceClick();

        // Only the dialog title is set here; every other argument keeps its default.
        DialogParams param = new DialogParams(Integer.valueOf(StringIds.scrollerStyleDialogTitle), null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, -2, 3, null);

        StoreManager manager = MmkvConfigStore.getThrowValue();

        // The stored style is preselected, and each choice is passed to getFallback.
        DialogParams.showChoice$default(param, ScrollerStyle.class, manager.getScrollerStyle(), false,
                false, (ResultCallback<ScrollerStyle, Unit>) style -> getFallback(this, style), 12, null)
                .show(getHost());

    }

    @Override
    public void onDestroyHook() {
        super.onDestroyHook();

        // Refreshes the summary from the stored style. getFallback also calls this after every
        // choice.
        String newValue = MmkvConfigStore.getThrowValue().getScrollerStyle().toString();

        setSummary(newValue);
    }

    /**
     * A null style throws before anything is stored. Otherwise it stores the style, applies it to
     * the preview target, then refreshes the summary.
     */
    public static Unit getFallback(SettingsPage2 settingsPage, ScrollerStyle style) {

        style.getClass();

        StoreManager manager = MmkvConfigStore.getThrowValue();

        manager.setScrollerStyle(style);

        StoreManager current = MmkvConfigStore.getThrowValue();

        StylePreview.apply(current.getStyleTarget(), style);

        settingsPage.onDestroyHook();

        return Unit.INSTANCE;
    }
}
