/*
 * Screen that hands its four preference tabs, in array order, and its title and count resource
 * values to BaseScreen2 and CountProvider through the getters below.
 */
package unnamed;

/**
 * Screen made of four tabs.
 */
public final class MainTabs extends BaseScreen2 implements CountProvider {
    public final int menuId = R.string.main_tabs;
    public final int titleRes = R.xml.main_tabs;
    public final BasePreferenceFragment[] tabs = {
            new WindowStylePage(),
            new SearchTab(),
            new PatternLockSetupStep(),
            new SyncScheduleTask()
    };

    @Override
    public BasePreferenceFragment[] getTabs()
    {
        // The same array instance is returned on every call, so element changes are seen by all
        // callers.
        return tabs;
    }

    @Override
    public int getTitleRes()
    {
        return titleRes;
    }

    @Override
    public int getCount()
    {
        return menuId;
    }
}
