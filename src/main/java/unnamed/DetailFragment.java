/*
 * An action whose summary shows whether AppSettings is enabled. Clicking it opens a two-item list
 * dialog, and the chosen item writes the setting back and refreshes the summary.
 */
package unnamed;

import kotlin.Unit;

public final class DetailFragment extends BaseAction2 {

    public DetailFragment() { }

    @Override
    public void refresh() {
        super.refresh();
        boolean afineValue = AppSettings.getInstance().isEnabled();
        setSummary(afineValue ? Constants.enabledLabel : Constants.disabledLabel);
    }

    @Override
    public void onClick() {
        super.onClick();

        // Item order matters: index 0 holds the disabled label and index 1 the enabled one, and
        // sendAndRefresh compares the picked value against index 1.
        final String[] itemIds = new String[] {
                Strings3.formatInt(Constants.disabledLabel),
                Strings3.formatInt(Constants.enabledLabel)
        };
        new DialogBuilder(
                null, getPreferenceHost().getContext(),
                null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, -3, 3, null)
                .withItems(EmptyLists.listOf(itemIds), value -> sendAndRefresh(
                        itemIds[1], DetailFragment.this, (String) value
                ))
                .showOrNull(getDialogHost());
    }

    // Fields
    public final int titleRes = Constants.detailTitle;

    // Methods
    @Override
    public int getTitleRes() {
        return titleRes;
    }

    // Helpers
    public static Unit sendAndRefresh(String trueValue, DetailFragment that, String format) {
        // Any picked value other than the enabled item's text turns the setting off. Refresh then
        // reads the setting again, so the summary always matches what was just stored.
        boolean afineValue = Objects2.areEqual(format, trueValue);
        AppSettings.getInstance().setEnabled(afineValue);
        that.refresh();
        return Unit.INSTANCE;
    }
}
