/*
 * Tools screen that shows a fixed set of ten preference fragments and registers itself with
 * AppServices after creation. getCount returns the value assigned from StringIds.R6, and
 * getLayoutRes returns the tools layout.
 */
package unnamed;

import android.os.Bundle;

public final class ToolsPage extends BaseScreen2 implements PageHost {

    public final int count = StringIds.R6;
    public final int layoutRes = ScreenLayoutIds.tools;
    /**
     * The array is built once per page, and getTools returns this same instance, so any change to
     * it is visible to the page.
     */
    public final BasePreferenceFragment[] tools = {new PreferenceHolder(),new SettingsOpener(),new SettingsEntry(),new QqGroupPreferenceFragment(),new OpenWriterPreference(), new VersionPreferenceFragment(),new SyncNotificationTask(),new AuthCredentials(),new LabelProvider2(),new ActivityLaunchPreference()};

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public BasePreferenceFragment[] getTools() {
        return this.tools;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState, String pageName) {
        super.onPostCreate(savedInstanceState, pageName);
        // Registration runs after the superclass setup, so the page is fully created when
        // AppServices receives it.
        AppServices.Companion.getInstance().register(this);
    }
}
