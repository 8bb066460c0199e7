package unnamed;


import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;

/**
 * Shows dialogs for purchase errors, start, selection and failure events.
 */
public final class ErrorDialogPresenter implements ErrorUiHandler {

    public final WeChatPlatform host;

    public ErrorDialogPresenter(WeChatPlatform host) {
        this.host = host;
    }

    /**
     * Static helper so the retry button can verify the same purchase again through the host's
     * router; returns UnitValue for the callback.
     */
    public static Unit dispatchRequest(ErrorDialogPresenter presenter, Item request) {
        presenter.host.createRouter().verify(request);
        return Unit.INSTANCE;
    }

    @Override
    public boolean allowsBack() {
        // Purchases are checked only while the host's payment module is available.
        return host.getLayer().isAvailable();
    }

    @Override
    public void onStart(FragmentActivity activity) {
        // Only the title, message and OK button are set; every other builder argument stays null.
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

    public void showError(FragmentActivity activity, Item request, Throwable cause) {
        // Only a WeChat order that is paid and waits for activation gets a retry dialog.
        if (request instanceof PurchaseSync) {
            PurchaseSync syncError = (PurchaseSync) request;
            if (syncError.details().needsActivation()) {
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
            }
        }
    }

    public void onSelect(FragmentActivity activity, PaymentResult result) {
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

    public String describe(Item request) {
        // Purchases that are not WeChat orders are described by their own text.
        if (!(request instanceof PurchaseSync)) {
            return String.valueOf(request);
        }
        PurchaseSync syncError = (PurchaseSync) request;

        int statusMessage;
        // Statuses -1 and 1 through 5 map to their own strings; any other value, including 0, uses
        // the generic string.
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

        // Layout is a title line, then a blank line before payment, order number, title,
        // description, created and updated time, each separated by a blank line.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder
                .append(StringFormatUtil
                        .formatWithResId$default(StringIds.titleRes, statusMessage, true, false, 4, null));
        stringBuilder.append('\n');

        // Purchase fields are added only when a purchase is present.
        Purchase purchase = syncError.details().getPurchase();
        if (purchase != null) {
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

            String createdTime = purchase.getCreatedTime();

            stringBuilder
                    .append(StringFormatUtil
                            .formatWithPrefixChecked$default(StringIds.labelCreatedTime, createdTime, true, false, 4, null));
            stringBuilder.append("\n\n");

            String updatedTime = purchase.getUpdatedTime();
            stringBuilder.append(StringFormatUtil
                    .formatWithPrefixChecked$default(StringIds.labelUpdatedTime, updatedTime, true, false, 4, null));
            stringBuilder.append('\n');
        }

        return stringBuilder.toString();
    }
}
