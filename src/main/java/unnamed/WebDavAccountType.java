package unnamed;

/**
 * WebDAV account type with its presenter classes.
 */
public final class WebDavAccountType extends BaseMenuFragment2 {

    /**
     * Type identifier for WebDAV accounts.
     */
    public final ConnectionType accountType = ConnectionType.WEBDAV;

    /**
     * Presenter class returned by getPresenterClass.
     */
    public final Class<? extends BaseViewFragment> accountClass = BottomMenuController.class;

    /**
     * Detail presenter class returned by getDetailPresenterClass.
     */
    public final Class<? extends BaseViewFragment> detailClass = ItemCardFragment.class;

    @Override
    public Class<? extends BaseViewFragment> getPresenterClass() {
        return accountClass;
    }

    @Override
    public Class<? extends BaseViewFragment> getDetailPresenterClass() {
        return detailClass;
    }

    @Override
    public ConnectionType getDataSource() {
        return accountType;
    }

    /**
     * Opens a web page for the current user's address if one is set; otherwise shows a toast.
     */
    @Override
    public void reloadContent() {
        String address = AppServices.INSTANCE.getCurrentUser().getEmail();
        // A null address and an empty address both take the toast path and open no page.
        if (address == null || address.length() == 0) {
            ResourceToaster.showToast(AppContext2.getContext(), ResourceIds10.NO_ADDRESS_MESSAGE, null, 0, 6, null);
            return;
        }
        // The localized title and the address are passed to the page, which is shown in the
        // current activity.
        WebPageFragment.Companion.createDefault(WebPageFragment.companion, StringFormatUtil.getString(ResourceIds10.WEB_PAGE_TITLE), address, false, 4, null).show(getActivity());
    }
}
