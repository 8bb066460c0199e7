/*
 * Preference entry whose title is the font preference string; selecting it runs the base selection
 * handling first and then opens FontActivity from the host context.
 */
package unnamed;

import android.content.Intent;

import core.writer.activity.font.FontActivity;

public final class FontPickerItem extends BaseCheckBoxPreferenceFragment {

    public final int titleRes = StringIds.fontPreference;

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        requireHostContext().startActivity(new Intent(requireHostContext(), FontActivity.class));
    }

    @Override
    public int getPreferenceResId() {
        return this.titleRes;
    }
}
