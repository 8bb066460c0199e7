package unnamed;

import android.content.Intent;

import core.writer.activity.font.FontActivity;

public final class OpenFontActivityAction extends BaseCheckBoxPreferenceFragment {
    public final int titleResId = ResourceIds10.font_title;

    @Override
    public int getTitleRes() {
        return titleResId;
    }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        // Opens FontActivity from the host activity after the base click handling has run.
        getHostActivity().startActivity(new Intent(getHostActivity(), FontActivity.class));
    }
}
