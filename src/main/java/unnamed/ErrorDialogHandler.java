/*
 * Error-handler implementation that mostly delegates to ErrorHandler's default methods, then adds
 * dialogs and description text built from localized strings. The show methods call the default
 * behavior first and then build a DialogBuilder with a title id and message. They set a positive
 * button and show it with showOrNull. Every string comes from LocaleResourceCache's current
 * resources, so the text follows the active locale.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;

import androidx.fragment.app.FragmentActivity;

public final class ErrorDialogHandler implements ErrorHandler {
    @Override

    public boolean isFeatureEnabled() {
        // Whether the feature is on depends only on BillingClientWrapper's enabled state.
        return BillingClientWrapper.INSTANCE.isEnabled();
    }

    @Override

    public String describeOrder(Item purchase) {
        // Keeps the interface's default order description.
        return ErrorHandler.super.describeOrder(purchase);
    }

    @Override
    public void showException(FragmentActivity activity, Throwable t) {
        ErrorHandler.super.showException(activity, t);
        // The message is the exception's simple class name, its message, three line breaks, a hint
        // and a footer. A null exception message appears as "null".
        String message = t.getClass().getSimpleName() + "\n" + t.getMessage() + "\n\n\n" + LocaleResourceCache.getCurrentResources().getString(StringIds.exceptionHint) + "\n\n" + LocaleResourceCache.getCurrentResources().getString(StringIds.exceptionFooter);
        // The title comes from a resource id, and the message is passed as literal text rather
        // than as a resource id.
        DialogBuilder pack = new DialogBuilder(Integer.valueOf(StringIds.exceptionTitle), null, null, message, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, -10, 3, null);
        // Adds the positive button to the builder, then shows the dialog for the activity.
        DialogBuilder.setPositiveButtonDefaults(pack, StringIds.errorDialogPositive, null, 2, null).showOrNull(activity);
    }
    @Override
    public void onWarning(FragmentActivity activity, PaymentResult purchase) {
        ErrorHandler.super.onWarning(activity, purchase);
    }
    @Override
    public void onOrderError(FragmentActivity activity, Item purchase, Throwable t) {
        ErrorHandler.super.onOrderError(activity, purchase, t);
    }

    public final SpannedString buildDescription() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String helpUrl = AppSettings.INSTANCE.getSettings().getHelpUrl();
        // The help header and link appear only when a non-empty help URL is configured; otherwise
        // the text starts with the description body.
        if (helpUrl != null && helpUrl.length() != 0) {
            ssb.append(Strings3.formatWithDefaultFlags$default(StringIds.helpHeader, "", false, false, 6, null));
            ssb.append("\n\n");
            String linkText = LocaleResourceCache.getCurrentResources().getString(StringIds.helpLinkText);
            Object linkSpan = WebPageFragment.Companion.createLinkSpan(linkText, helpUrl, true);
            // The link span covers exactly the URL text, and the exclusive flags keep it from
            // spreading onto text added next to it.
            ssb.append(helpUrl, linkSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append("\n\n");
        }
        ssb.append(LocaleResourceCache.getCurrentResources().getString(StringIds.descriptionBody));
        ssb.append("\n\n");
        ssb.append(LocaleResourceCache.getCurrentResources().getString(StringIds.descriptionFooter));
        // Returns an immutable copy, so later edits to the builder don't reach callers.
        return new SpannedString(ssb);
    }

    @Override 
    public void showDefault(FragmentActivity activity) {
        ErrorHandler.super.showDefault(activity);
        // Unlike showException, the message here goes in as a resource id (third argument), not as
        // built text.
        DialogBuilder pack = new DialogBuilder(Integer.valueOf(StringIds.defaultDialogTitle), null, Integer.valueOf(StringIds.defaultDialogMessage), null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, -6, 3, null);
        DialogBuilder.setPositiveButtonDefaults(pack, StringIds.defaultDialogPositive, null, 2, null).showOrNull(activity);
    }

    @Override
    public void applyDescription(DescriptionView view) {
        // The description is set on the view before the default applyDescription runs.
        view.setDescription(buildDescription(), true);
        ErrorHandler.super.applyDescription(view);
    }

    @Override 
    public void showErrorDetails(FragmentActivity fa, EditionState status) {
        ErrorHandler.super.showErrorDetails(fa, status);

        boolean notInvalid = status.getState() != EditionStatus.INVALID;

        // The invalid state gets its own title, and every other state shares the edition error
        // title.
        int titleRes = notInvalid ? StringIds.editionErrorTitle : StringIds.invalidStateTitle;

        StringBuilder msgBuilder = new StringBuilder();
 
        // The state is printed as its enum ordinal, for example "code: 5 state: 2".
        msgBuilder.append("code: " + status.getCode() + " state: " + status.getState().ordinal());
        msgBuilder.append("\n");
        Item purchase = status.getPurchase();
        // A missing purchase prints "order: null".
        msgBuilder.append("order: " + (purchase != null ? purchase.getOrderId() : null));


        String extraMessage = status.getMessage();

        // The "msg:" line is added only for a non-empty status message.
        if (extraMessage != null && extraMessage.length() != 0) {
            msgBuilder.append("\n");
            msgBuilder.append("msg: " + extraMessage);
        }


        msgBuilder.append("\n\n");
        msgBuilder.append(LocaleResourceCache.getCurrentResources().getString(StringIds.editionErrorIntro));
        msgBuilder.append("\n\n");
        msgBuilder.append(LocaleResourceCache.getCurrentResources().getString(StringIds.editionErrorBody));
        msgBuilder.append("\n\n");
        msgBuilder.append(LocaleResourceCache.getCurrentResources().getString(StringIds.editionErrorOutro));
        DialogBuilder pack = new DialogBuilder(Integer.valueOf(titleRes), null, null, msgBuilder.toString(), null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, -10, 3, null);
        
        DialogBuilder.setPositiveButtonDefaults(pack, StringIds.errorDialogPositive, null, 2, null).showOrNull(fa);
    }
}
