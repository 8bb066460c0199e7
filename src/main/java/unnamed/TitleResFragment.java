/*
 * Checkbox preference entry whose title is StringIds.linkEntryTitle. Selecting it runs the base
 * handling first, then opens a web page at the URL from AppSettings, titled with the link page
 * title.
 */
package unnamed;

public final class TitleResFragment
        extends BaseCheckBoxPreferenceFragment
{
    public final int titleRes;

    @Override
    public void onPreferenceSelected()
    {
        super.onPreferenceSelected();
        String url = AppSettings.INSTANCE.getSettings().getUrl();
        String title = LocaleResourceCache.getCurrentResources().getString(StringIds.linkPageTitle);
        WebPageFragment.Companion22.newInstance(title, url, true).show(this.getHostActivity());
    }

    public TitleResFragment()
    {
        super();
        this.titleRes = StringIds.linkEntryTitle;
    }

    @Override
    public int getPreferenceResId()
    {
        return titleRes;
    }
}
