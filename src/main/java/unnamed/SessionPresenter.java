/*
 * Preference entry for choosing the image compressor. Selecting it opens a choice dialog over all
 * compressor values, passing the stored one as the current value. A pick writes to the config
 * store and refreshes the title so it shows the new value.
 */
package unnamed;

import kotlin.Unit;

public final class SessionPresenter extends BaseCheckBoxPreferenceFragment {
    public final int pageLimit = StringIds.prefTitle;

    /**
     * Stores the picked compressor before refreshing, so that refresh reads and displays the new
     * value.
     */
    public static Unit handleResult(SessionPresenter presenter, ImageCompressor it) {
        it.getClass();
        MmkvConfigStore.getImportValue().setImageCompressor(it);
        presenter.refresh();
        return Unit.INSTANCE;
    }

    @Override
    public int getPreferenceResId() {
        return this.pageLimit;
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        DialogBuilder.setEnumChoiceDefaults(
                new DialogBuilder(Integer.valueOf(StringIds.dialogTitle), null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, -2, 3, null),
                ImageCompressor.Companion.getAll(),
                MmkvConfigStore.getImportValue().getImageCompressor(),
                false,
                false,
                (UnaryFunction<ImageCompressor, Unit>) selected -> handleResult(this, selected),
                12,
                null).showOrNull(this.getDialogHost());
    }

    @Override
    public void refresh() {
        super.refresh();
        // The title is the current compressor's toString, so it reflects whatever handleResult
        // last stored.
        this.setTitle(MmkvConfigStore.getImportValue().getImageCompressor().toString());
    }
}
