/*
 * Menu fragment of the DOCUMENT type whose presenter classes are NextScreenFragment and
 * DocumentFragment2. On reload it opens the last stored document path in a web page fragment
 * titled with the export string, or shows a no-document error toast when no path is stored.
 */
package unnamed;

public final class DocumentFragment extends BaseMenuFragment2 {
    public final LogLevel type = LogLevel.DOCUMENT;
    public final Class<? extends BaseViewFragment> primaryClass = NextScreenFragment.class;
    public final Class<? extends BaseViewFragment> secondaryClass = DocumentFragment2.class;

    @Override
    public Class<? extends BaseViewFragment> getPresenterClass() {
        return this.primaryClass;
    }

    @Override
    public Class<? extends BaseViewFragment> getDetailPresenterClass() {
        return this.secondaryClass;
    }

    @Override
    public LogLevel getType() {
        return this.type;
    }

    @Override
    public void reloadContent() {
        String lastDocumentPath = AppServices.INSTANCE.getPreferences().getLastDocumentPath();
        // A null path and an empty path both count as no document.
        if (lastDocumentPath == null || lastDocumentPath.length() == 0) {
            ResourceToaster.showToast$default(StringProvider.getMessage(), StringIds.ERROR_NO_DOCUMENT, null, 0, 6, (Object) null);
        } else {
            // The mask 4 marks the third argument as defaulted, so the false passed here is
            // replaced by that parameter's default.
            WebPageFragment.Companion.createDefault$default(WebPageFragment.companion, StringFormatUtil.getString(StringIds.EXPORT_TITLE), lastDocumentPath, false, 4, null).show(getActivity());
        }
    }
}
