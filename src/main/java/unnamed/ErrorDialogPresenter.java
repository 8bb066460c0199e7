/*
 * Turns purchase-verification events into dialogs and alert text for the host screen. Start,
 * selection and failure callbacks first run the ErrorUiHandler default, then build a DialogBuilder
 * from string resources and show it on the activity. showError singles out PurchaseSync requests
 * whose details need activation: the dialog body comes from describe, and its retry button sends
 * the same request back through dispatchRequest to the host's router. describe assembles the order
 * summary, and buildDetailsText adds the refund id span that showAlert puts on alert messages.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;

/**
 * Shows dialogs for purchase errors, start, selection and failure events, running the ErrorUiHandler
 * or RetryDialogHelper default first or instead.
 */
public final class ErrorDialogPresenter implements ErrorUiHandler, RetryDialogHelper {

    /**
     * Provides both the router used for retries and the layer whose availability decides
     * allowsBack.
     */
    public final WeChatPlatform host;

    public ErrorDialogPresenter(WeChatPlatform host) {
        this.host = host;
    }

    /**
     * Static helper so the retry button can verify the same purchase again through the host's
     * router; returns UnitValue for the callback.
     */
    public static Unit dispatchRequest(ErrorDialogPresenter presenter, Item request) {
        // The router is fetched from the host each time a retry runs; the presenter holds no
        // router of its own.
        presenter.host.createRouter().verify(request);
        // Returning Unit lets this call serve as the retry lambda's result in showError.
        return Unit.INSTANCE;
    }

    @Override
    public boolean allowsBack() {
        // Purchases are checked only while the host's payment module is available.
        return host.getLayer().isAvailable();
    }

    @Override
    public void onStart(FragmentActivity activity) {
        // Default handling runs before the start dialog is built, which then shows the start title
        // and message with the OK label as its positive button.
        ErrorUiHandler.super.onStart(activity);
        DialogBuilder.setPositiveButtonDefaults(new DialogBuilder(
                StringIds.startTitleRes,
                null,
                StringIds.messageRes,
                null,
                null,
                null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null, null, null,
                -6, 3, null
        ), StringIds.okButtonRes, null, 2, null).showOrNull(activity);
    }

    /**
     * Forwards unchanged to RetryDialogHelper's default; showMessage and uploadAndFinish below
     * follow the same pattern.
     */
    @Override
    public void showConfirm(FragmentActivity activity, LifecycleOwner lifecycleOwner, SessionComponent scope, BaseViewModel viewModel) {
        RetryDialogHelper.super.showConfirm(activity, lifecycleOwner, scope, viewModel);
    }

    @Override
    public void showMessage(FragmentActivity activity, LifecycleOwner lifecycleOwner, SessionComponent scope, BaseViewModel viewModel, String title, String message) {
        RetryDialogHelper.super.showMessage(activity, lifecycleOwner, scope, viewModel, title, message);
    }

    @Override
    public void showError(FragmentActivity activity, Item request, Throwable cause) {
        // Only a WeChat order that is paid and waits for activation gets a retry dialog.
        if (request instanceof PurchaseSync) {
            PurchaseSync syncError = (PurchaseSync) request;
            if (syncError.details().needsActivation()) {
                // The body is describe(request), so the dialog lists the status and order fields,
                // and the retry button passes this same request to dispatchRequest.
                new DialogBuilder(
                        StringIds.titleRes,
                        null,
                        null,
                        describe(request),
                        null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null,
                        null, null, null, null, null, null,
                        null, null,
                        -10, 3, null
                ).setPositiveButton(StringIds.retryButtonRes, () -> dispatchRequest(this, request)).showOrNull(activity);
                // Returning here skips the default error handling, so the retry dialog replaces it
                // rather than appearing alongside it.
                return;
            }
        }
        // Any other request, or a sync order that does not need activation, gets only the default
        // error handling.
        ErrorUiHandler.super.showError(activity, request, cause);
    }

    @Override
    public void uploadAndFinish(FragmentActivity activity, LifecycleOwner lifecycleOwner, SessionComponent scope, BaseViewModel viewModel, String path) {
        RetryDialogHelper.super
                .uploadAndFinish(activity, lifecycleOwner, scope, viewModel, path);
        
    }

    /**
     * Forwards unchanged to ErrorUiHandler's default with no dialog of its own.
     */
    @Override
    public void onAction(FragmentActivity activity, EditionState state) {
        ErrorUiHandler.super.onAction(activity, state);
    }

    @Override
    public void onSelect(FragmentActivity activity, PaymentResult result) {
        ErrorUiHandler.super.onSelect(activity, result);
        // Same build-and-show pattern as onStart, using the selection title and message resources.
        DialogBuilder.setPositiveButtonDefaults(new DialogBuilder(
                StringIds.selectTitleRes,
                null,
                StringIds.selectMessageRes,
                null,
                null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null,
                -6, 3, null
        ), StringIds.okButtonRes, null, 2, null).showOrNull(activity);
    }

    @Override
    public void onFailure(FragmentActivity activity, Throwable cause) {
        ErrorUiHandler.super.onFailure(activity, cause);
        // Same pattern again, with the failure title and message shown after the default failure
        // handling.
        DialogBuilder.setPositiveButtonDefaults(new DialogBuilder(
                StringIds.failureTitleRes,
                null,
                StringIds.failureMessageRes,
                null,
                null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null,
                -6, 3, null
        ), StringIds.okButtonRes, null, 2, null).showOrNull(activity);
    }

    /**
     * Produces empty text when there is no refund id; otherwise a label, a blank line, then the id
     * wrapped in a span built from the localized span label.
     */
    public final SpannedString buildDetailsText() {
        SpannableStringBuilder string = new SpannableStringBuilder();
        String requestId = Services.INSTANCE.getUser().getRefundId();
        // Both a null id and an empty id skip the details, so the result is an empty
        // SpannedString.
        if (requestId != null && requestId.length() > 0) {
            string
                    .append(StringFormatUtil
                            .formatWithPrefixChecked$default(StringIds.detailsLabel, "", false, false, 6, null));
            string.append("\n\n");
            String spanLabel = LocaleResourceCache.getCurrentResources().getString(StringIds.detailsSpanLabel);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended after the id from growing the span.
            string.append(
                    requestId, TextSpans.FACTORY.create(spanLabel, requestId, true), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Copying into a SpannedString returns an immutable snapshot rather than the mutable
        // builder.
        return new SpannedString(string);
    }

    @Override
    public void showAlert(TextAppender message) {
        // Refund details are attached to the message before the default alert handling sees it.
        message.append(buildDetailsText(), true);
        ErrorUiHandler.super.showAlert(message);
    }

    @Override
    public String describe(Item request) {
        // Purchases that are not WeChat orders use the default description.
        if (!(request instanceof PurchaseSync)) {
            return ErrorUiHandler.super.describe(request);
        }
        PurchaseSync syncError = (PurchaseSync) request;

        int statusMessage;
        // States -1 and 1 through 5 each map to their own status string; any other value, such as
        // 0 or 6, falls through to statusOther.
        switch (syncError.details().getState()) {
            case -1:
                statusMessage = StringIds.statusNone;
                break;
            case 1:
                statusMessage = StringIds.statusOne;
                break;
            case 2:
                statusMessage = StringIds.statusTwo;
                break;
            case 3:
                statusMessage = StringIds.statusThree;
                break;
            case 4:
                statusMessage = StringIds.statusFour;
                break;
            case 5:
                statusMessage = StringIds.statusFive;
                break;
            default:
                statusMessage = StringIds.statusOther;
                break;
        }

        StringBuilder stringBuilder = new StringBuilder();
        // The first line pairs the title resource with the chosen status, so state 3 yields the
        // title followed by statusThree.
        stringBuilder
                .append(StringFormatUtil
                        .formatWithResId$default(StringIds.titleRes, statusMessage, true, false, 4, null));
        stringBuilder.append('\n');

        // Without a purchase record the text is just the status line and one newline.
        Purchase purchase = syncError.details().getPurchase();
        if (purchase != null) {
            // Each purchase field below is followed by a blank line, giving payment, order number,
            // title, description, created time and updated time in that order.
            stringBuilder.append('\n');
            stringBuilder
                    .append(StringFormatUtil
                            .formatWithPrefixChecked$default(StringIds.labelPayment, purchase.getPayment(), true, false, 4, null));
            stringBuilder.append("\n\n");
            stringBuilder
                    .append(StringFormatUtil
                            .formatWithPrefixChecked$default(StringIds.labelOrderNumber, purchase.getOutTradeNumber(), true, false, 4, null));
            stringBuilder.append("\n\n");
            stringBuilder
                    .append(StringFormatUtil
                            .formatWithPrefixChecked$default(StringIds.labelTitle, purchase.getTitle(), true, false, 4, null));
            stringBuilder.append("\n\n");
            stringBuilder
                    .append(StringFormatUtil
                            .formatWithPrefixChecked$default(StringIds.labelDescription, purchase.getDesc(), true, false, 4, null));
            stringBuilder.append("\n\n");

            // Falls back to the raw value when it cannot be parsed or formatted
            Long createdInstant = DateTimeLocationHolder.SHARED.provide().formatHelper().parseMillis(purchase.getCreatedTime());
            String createdTime;
            // Because of the short-circuit ||, formatDateTime runs only after a successful parse,
            // and createdTime is assigned on every path before use.
            if (createdInstant == null || (createdTime = RelativeTimeFormatKt
                    .formatDateTime(createdInstant, DatePlace.COMMON)) == null) {
                createdTime = purchase.getCreatedTime();
            }

            stringBuilder
                    .append(StringFormatUtil
                            .formatWithPrefixChecked$default(StringIds.labelCreatedTime, createdTime, true, false, 4, null));
            stringBuilder.append("\n\n");

            // The updated time goes through the same parse-then-format fallback as the created
            // time.
            Long updatedInstant = DateTimeLocationHolder.SHARED.provide().formatHelper().parseMillis(purchase.getUpdatedTime());
            String updatedTime;
            if (updatedInstant == null || (updatedTime = RelativeTimeFormatKt
                    .formatDateTime(updatedInstant, DatePlace.COMMON)) == null) {
                updatedTime = purchase.getUpdatedTime();
            }
            stringBuilder.append(StringFormatUtil
                    .formatWithPrefixChecked$default(StringIds.labelUpdatedTime, updatedTime, true, false, 4, null));
            // The last field ends with a single newline instead of a blank line.
            stringBuilder.append('\n');
        }

        return stringBuilder.toString();
    }
}
