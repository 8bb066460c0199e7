/*
 * Fixed screen setup: the version comes from StyleIds2.styleId5, and getHandlers returns the same
 * six-element fragment array, built once per instance, to every caller.
 */
package unnamed;

public final class HandlerGroup extends BaseScreen2 {

    public final int version;

    public final BasePreferenceFragment[] handlers;

    public HandlerGroup() {
        version = StyleIds2.styleId5;
        handlers = new BasePreferenceFragment[]{
            new DefaultHandler(),
            new ShowTitleTask(),
            new CommonHandler(),
            new UrlPreference(),
            new InfoPage(),
            new FeedbackScreen()
        };
    }

    @Override
    public BasePreferenceFragment[] getHandlers() {
        return handlers;
    }

    @Override
    public int getVersion() {
        return version;
    }
}
