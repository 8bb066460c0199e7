/*
 * Fragment bound to the ONE_DRIVE backup entry. When its content is set up, it opens the
 * configured cloud page in a web page fragment, or shows a message when no address is configured.
 */
package unnamed;

public final class OneDriveAccountFragment extends BaseFragment2 {
    public final BackupEntry provider;
    public final Class<? extends BasePresenter> listFragmentClass;
    public final Class<? extends BasePresenter> detailFragmentClass;

    @Override  // unnamed.BaseFragment2
    public Class<? extends BasePresenter> getPresenterClass() {
        return this.listFragmentClass;
    }

    @Override  // unnamed.BaseFragment2
    public Class<? extends BasePresenter> getPresenterFallbackClass() {
        return this.detailFragmentClass;
    }

    @Override  // unnamed.BaseFragment2
    public BackupEntry getDialogInfo() {
        return this.provider;
    }

    /**
     * The url is read from AppSettings on each call, so a change to the cloud config takes effect
     * the next time content is set up. A null or empty url shows the noAccountMessage toast and
     * stops; any other url opens a WebPageFragment titled with webPageTitle over this fragment's
     * activity.
     */
    @Override  // unnamed.BaseFragment2
    public void setupContent() {
        String url = AppSettings.instance.getCloudConfig().getUrl();
        if(url == null || url.length() == 0) {
            ResourceToaster.showDefault(LocaleResourceCache.get(), StringIds.noAccountMessage, null, 0, 6, null);
            return;
        }

        WebPageFragment.Companion.newInstanceDefault(WebPageFragment.Companion, Strings3.formatInt(StringIds.webPageTitle), url, false, 4, null).show(this.getActivity());
    }

    /**
     * The presenter is ChatMenuAction, with EmptyStateFragment as the fallback.
     */
    public OneDriveAccountFragment() {
        this.provider = BackupEntry.ONE_DRIVE;
        this.listFragmentClass = ChatMenuAction.class;
        this.detailFragmentClass = EmptyStateFragment.class;
    }
}
