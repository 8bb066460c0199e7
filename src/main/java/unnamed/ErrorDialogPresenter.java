package unnamed;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;

/**
 * Shows dialogs for sync errors, start, selection and failure events, running the ErrorUiHandler
 * or UploadDialogs default first or instead.
 */
public final class ErrorDialogPresenter implements ErrorUiHandler, UploadDialogs {

    public final WeChatPlatform host;

    public ErrorDialogPresenter(WeChatPlatform host) {
        this.host = host;
    }

    /**
     * Static helper so the retry button can dispatch the same request again through the host's
     * router; returns UnitValue for the callback.
     */
    public static Unit dispatchRequest(ErrorDialogPresenter presenter, SyncItem request) {
        presenter.host.createRouter().dispatch(request);
        return Unit.INSTANCE;
    }

    @Override
    public boolean allowsBack() {
        // Back navigation is allowed only while the auth client's state is true.
        return host.authClientLazy().getAuthState();
    }

    @Override
    public void onStart(FragmentActivity activity) {
        // The interface default runs before this dialog is built.
        ErrorUiHandler.super.onStart(activity);
        // Only the title, message and OK button are set; every other builder argument stays null.
        DialogBuilder.withPositiveDefault(new DialogBuilder(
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

    @Override
    public void showConfirm(FragmentActivity activity, LifecycleHost lifecycleOwner, SessionComponent scope, RequestInfo2 viewModel) {
        UploadDialogs.super.showConfirm(activity, lifecycleOwner, scope, viewModel);
    }

    @Override
    public void showMessage(FragmentActivity activity, LifecycleHost lifecycleOwner, SessionComponent scope, RequestInfo2 viewModel, String title, String message) {
        UploadDialogs.super.showMessage(activity, lifecycleOwner, scope, viewModel, title, message);
    }

    @Override
    public void showError(FragmentActivity activity, SyncItem request, Throwable cause) {
        // Only retryable ServerError results get a retry dialog; everything else falls through to
        // the default error handling.
        if (request instanceof ServerError) {
            ServerError syncError = (ServerError) request;
            if (syncError.getResult().isRetryable()) {
                // The message comes from describe, so it lists the status and any purchase
                // details.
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
                // Returning here keeps the default error dialog from also being shown.
                return;
            }
        }
        ErrorUiHandler.super.showError(activity, request, cause);
    }

    @Override
    public void uploadAndFinish(FragmentActivity activity, LifecycleHost lifecycleOwner, SessionComponent scope, RequestInfo2 viewModel, String path) {
        UploadDialogs.super
                .uploadAndFinish(activity, lifecycleOwner, scope, viewModel, path);
        
    }

    @Override
    public void onAction(FragmentActivity activity, EditionState state) {
        ErrorUiHandler.super.onAction(activity, state);
    }

    @Override
    public void onSelect(FragmentActivity activity, PaymentResult result) {
        // The interface default runs before the selection dialog is built.
        ErrorUiHandler.super.onSelect(activity, result);
        DialogBuilder.withPositiveDefault(new DialogBuilder(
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
        // The interface default runs before the failure dialog is built.
        ErrorUiHandler.super.onFailure(activity, cause);
        DialogBuilder.withPositiveDefault(new DialogBuilder(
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
     * The details block has content only when a non-empty refund id is configured; otherwise an
     * empty SpannedString is returned.
     */
    public final SpannedString buildDetailsText() {
        SpannableStringBuilder string = new SpannableStringBuilder();
        String requestId = AppServices.INSTANCE.getConfig().getRefundId();
        if (requestId != null && requestId.length() > 0) {
            string
                    .append(StringFormatUtil
                            .formatWithPrefixDefault(StringIds.detailsLabel, "", false, false, 6, null));
            string.append("\n\n");
            String spanLabel = ResourceProvider.getInstance().getString(StringIds.detailsSpanLabel);
            // The span covers exactly the id text, and its label comes from a string resource.
            string.append(
                    requestId, TextSpans.FACTORY.create(spanLabel, requestId, true), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return new SpannedString(string);
    }

    @Override
    public void showAlert(TextAppender<?> message) {
        // Details go onto the message before the default alert handling runs.
        message.append(buildDetailsText(), true);
        ErrorUiHandler.super.showAlert(message);
    }

    @Override
    public String describe(SyncItem request) {
        // Requests that are not ServerError use the default description.
        if (!(request instanceof ServerError)) {
            return ErrorUiHandler.super.describe(request);
        }
        ServerError syncError = (ServerError) request;

        int statusMessage;
        // Statuses -1 and 1 through 5 map to their own strings; any other value, including 0, uses
        // the generic string.
        switch (syncError.getResult().getStatus()) {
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

        // Layout is a title line, then a blank line before payment, order number, title,
        // description, created and updated time, each separated by a blank line.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder
                .append(StringFormatUtil
                        .formatWithResIdDefault(StringIds.titleRes, statusMessage, true, false, 4, null));
        stringBuilder.append('\n');

        // Purchase fields are added only when a purchase is present.
        PurchaseOrder purchase = syncError.getResult().getPurchase();
        if (purchase != null) {
            stringBuilder.append('\n');
            stringBuilder
                    .append(StringFormatUtil
                            .formatWithPrefixDefault(StringIds.labelPayment, purchase.getPayment(), true, false, 4, null));
            stringBuilder.append("\n\n");
            stringBuilder
                    .append(StringFormatUtil
                            .formatWithPrefixDefault(StringIds.labelOrderNumber, purchase.getOutTradeNumber(), true, false, 4, null));
            stringBuilder.append("\n\n");
            stringBuilder
                    .append(StringFormatUtil
                            .formatWithPrefixDefault(StringIds.labelTitle, purchase.getTitle(), true, false, 4, null));
            stringBuilder.append("\n\n");
            stringBuilder
                    .append(StringFormatUtil
                            .formatWithPrefixDefault(StringIds.labelDescription, purchase.getDesc(), true, false, 4, null));
            stringBuilder.append("\n\n");

            // Falls back to the raw value when it cannot be parsed or formatted
            Long createdInstant = Clock4.INSTANCE.getTimeContext().getParser().parseMillis(purchase.getCreatedTime());
            String createdTime;
            if (createdInstant == null || (createdTime = TimeFormatter
                    .formatDateTime(createdInstant, DateFormatStyle.COMMON)) == null) {
                createdTime = purchase.getCreatedTime();
            }

            stringBuilder
                    .append(StringFormatUtil
                            .formatWithPrefixDefault(StringIds.labelCreatedTime, createdTime, true, false, 4, null));
            stringBuilder.append("\n\n");

            // Same raw-value fallback as the created time.
            Long updatedInstant = Clock4.INSTANCE.getTimeContext().getParser().parseMillis(purchase.getUpdatedTime());
            String updatedTime;
            if (updatedInstant == null || (updatedTime = TimeFormatter
                    .formatDateTime(updatedInstant, DateFormatStyle.COMMON)) == null) {
                updatedTime = purchase.getUpdatedTime();
            }
            stringBuilder.append(StringFormatUtil
                    .formatWithPrefixDefault(StringIds.labelUpdatedTime, updatedTime, true, false, 4, null));
            stringBuilder.append('\n');
        }

        return stringBuilder.toString();
    }
}
