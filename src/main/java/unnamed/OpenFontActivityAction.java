/*
 * Preference entry titled by font_title. After the superclass handles selection, it starts
 * FontActivity from the hosting activity.
 */
package unnamed;

import android.content.Intent;

import core.writer.activity.font.FontActivity;

public final class OpenFontActivityAction extends BaseCheckBoxPreferenceFragment {
    public final int titleResId = ResourceIds10.font_title;

    @Override
    public int getPreferenceResId() {
        return titleResId;
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        getActivity().startActivity(new Intent(getActivity(), FontActivity.class));
    }
}
