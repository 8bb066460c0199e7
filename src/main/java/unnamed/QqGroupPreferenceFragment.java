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
        String str = this.qqGroup;
        // qqGroup is only set by onPreferenceBound for Chinese locales. Otherwise this reports an
        // uninitialized property.
        if (str == null) {
            Objects2.throwUninitialized("qqGroup");
            str = null;
        }
        // The toast shows only when the copy succeeds.
        if (clipboardHelper.copyText(str)) {
            // Default-argument call: only the message id is passed explicitly
            ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.copiedToClipboard, null, 0, 6, null);
        }
    }

    @Override
    public void onPreferenceBound(Preference preference) {
        super.onPreferenceBound(preference);
        Locale locale = MmkvConfigStore.getPublicValue().getLangMode().getLocale();
        String str = null;
        // Only Simplified and Traditional Chinese show this preference. Other locales hide it and
        // leave qqGroup unset.
        if (Objects2.areEqual(locale, Locale.SIMPLIFIED_CHINESE)) {
            setSummary(StringIds.qqGroupSummarySimplified);
            // Both Chinese branches use the same group number and title format. Only the summary
            // string differs.
            this.qqGroup = LocaleResourceCache.getCurrentResources().getString(StringIds.qqGroupNumber);
            ResourceToaster currentResources = LocaleResourceCache.getCurrentResources();
            int i = StringIds.qqGroupTitle;
            Object[] objArr = new Object[1];
            String str2 = this.qqGroup;
            if (str2 == null) {
                Objects2.throwUninitialized("qqGroup");
            } else {
                str = str2;
            }
            objArr[0] = str;
            setTitle(currentResources.getFormattedString(i, objArr));
        } else if (Objects2.areEqual(locale, Locale.TRADITIONAL_CHINESE)) {
            setSummary(StringIds.qqGroupSummaryTraditional);
            this.qqGroup = LocaleResourceCache.getCurrentResources().getString(StringIds.qqGroupNumber);
            ResourceToaster currentResources2 = LocaleResourceCache.getCurrentResources();
            int i2 = StringIds.qqGroupTitle;
            Object[] objArr2 = new Object[1];
            String str3 = this.qqGroup;
            if (str3 == null) {
                Objects2.throwUninitialized("qqGroup");
            } else {
                str = str3;
            }
            objArr2[0] = str;
            setTitle(currentResources2.getFormattedString(i2, objArr2));
        } else {
            setVisible(false);
        }
    }

    @Override
    public int getPreferenceResId() {
        return this.preferenceResId;
    }
}
