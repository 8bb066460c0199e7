/*
 * Store-rating dialog that, after the base dismiss handling, records a dismissed flag in
 * AppPreferences.
 */
package unnamed;

public final class StoreRatingDialog extends AppDialog {
    public StoreRatingDialog() {
        super(DialogTitles.STORE_RATING, DialogMessages.STORE_RATING);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        AppPreferences.getNativeValue().setDismissed(true);
    }
}
