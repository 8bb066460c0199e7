/*
 * A help screen in document mode that names its presenter and fallback fragment classes and opens
 * the configured document URL in a web page fragment.
 */
package unnamed;

public final class HelpFragment2 extends BaseFragment2 {
    public final BackupEntry mode = BackupEntry.DOCUMENT;
    public final Class<? extends MenuFragment> firstFragmentClass = DocumentOpenFragment.class;
    public final Class<? extends MenuFragment> secondFragmentClass = SecondaryFragment.class;

    @Override
    public Class<? extends MenuFragment> getPresenterClass() {
        return firstFragmentClass;
    }

    @Override
    public Class<? extends MenuFragment> getPresenterFallbackClass() {
        return secondFragmentClass;
    }

    @Override
    public BackupEntry getDialogInfo() {
        return mode;
    }

    @Override
    public void setupContent() {
        String documentUri = AppSettings.INSTANCE.getSettings().getUrl();
        // A null or empty URL shows a long toast instead of opening a page.
        if (documentUri == null || documentUri.length() == 0) {
            ResourceToaster.showLongMessage(AppContext.get(), StringIds.documentUnavailable, null, 0, 6, null);
        } else {
            WebPageFragment.Companion.newInstance(WebPageFragment.Companion, Strings3.formatInt(StringIds.documentTitle), documentUri, false, 4, null).show(getActivity());
        }
    }
}
