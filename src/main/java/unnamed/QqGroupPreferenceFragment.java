/*
 * Preference that shows a QQ group entry only for simplified or traditional Chinese locales. On
 * binding, it reads the locale from the stored language mode, sets a locale-specific summary,
 * loads the group number into qqGroup and formats that number into the title. In any other locale
 * it hides the preference. Selecting it copies the stored number to the clipboard and shows a
 * toast on success, so binding must have set qqGroup first.
 */
package unnamed;

import androidx.preference.Preference;

import java.util.Locale;

public final class QqGroupPreferenceFragment extends BaseCheckBoxPreferenceFragment {
    public final int preferenceResId = StringIds.joinQqGroup;
    public String qqGroup;

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        ClipboardHelper clipboardHelper = ClipboardHelper.instance;
        String groupNumber = this.qqGroup;
        // qqGroup is only set by onPreferenceBound for a Chinese locale; reaching here without it
        // calls throwUninitialized.
        if (groupNumber == null) {
            Objects2.throwUninitialized("qqGroup");
            groupNumber = null;
        }
        // The toast appears only when copyText reports success.
        if (clipboardHelper.copyText(groupNumber)) {
            // Default-argument call: only the message id is passed explicitly
            ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.copiedToClipboard, null, 0, 6, null);
        }
    }

    @Override
    public void onPreferenceBound(Preference preference) {
        super.onPreferenceBound(preference);
        Locale locale = MmkvConfigStore.getPublicValue().getLangMode().getLocale();
        String groupNumber = null;
        // Locale equality is exact, so a Chinese locale without a matching region falls to the
        // last branch and hides the preference.
        if (Objects2.areEqual(locale, Locale.SIMPLIFIED_CHINESE)) {
            setSummary(StringIds.qqGroupSummarySimplified);
            this.qqGroup = LocaleResourceCache.getCurrentResources().getString(StringIds.qqGroupNumber);
            ResourceToaster currentResources = LocaleResourceCache.getCurrentResources();
            int titleId = StringIds.qqGroupTitle;
            Object[] formatArgs = new Object[1];
            String currentNumber = this.qqGroup;
            if (currentNumber == null) {
                Objects2.throwUninitialized("qqGroup");
            } else {
                groupNumber = currentNumber;
            }
            formatArgs[0] = groupNumber;
            // The title resource takes the group number as its single format argument.
            setTitle(currentResources.getFormattedString(titleId, formatArgs));
        } else if (Objects2.areEqual(locale, Locale.TRADITIONAL_CHINESE)) {
            setSummary(StringIds.qqGroupSummaryTraditional);
            this.qqGroup = LocaleResourceCache.getCurrentResources().getString(StringIds.qqGroupNumber);
            ResourceToaster currentResources = LocaleResourceCache.getCurrentResources();
            int titleId = StringIds.qqGroupTitle;
            Object[] formatArgs = new Object[1];
            String currentNumber = this.qqGroup;
            if (currentNumber == null) {
                Objects2.throwUninitialized("qqGroup");
            } else {
                groupNumber = currentNumber;
            }
            formatArgs[0] = groupNumber;
            setTitle(currentResources.getFormattedString(titleId, formatArgs));
        } else {
            // Every other locale hides the entry and leaves qqGroup unset.
            setVisible(false);
        }
    }

    @Override
    public int getPreferenceResId() {
        return this.preferenceResId;
    }
}
