/*
 * Shows a warning dialog whose confirm button turns a stored setting off and then calls
 * ScreenState.hasCameraAccess, while the negative button only cancels.
 */
package unnamed;

import android.os.Bundle;
import kotlin.Unit;

public final class WarningDialog extends BaseDialogFragment2 {
    @Override
    public void configureBuilder(DialogBuilder builder, Bundle state) {
        super.configureBuilder(builder, state);
        builder.setTitleRes(ResourceIds10.warningTitle);
        builder.setMessage(buildMessage());
        builder.setPositiveButtonStyle(ButtonStyle.ALERT);
        builder.setPositiveButton(ResourceIds10.warningConfirm, WarningDialog::onPositiveClicked);
        DialogBuilder.setNegativeButtonDefault(builder, ResourceIds10.cancel, null, 2, null);
    }

    public static Unit onPositiveClicked() {
        MmkvConfigStore.getReturnValue().setEnabled(false);
        ScreenState.INSTANCE.hasCameraAccess();
        return Unit.INSTANCE;
    }

    public final String buildMessage() {
        // Joins three resource strings with blank lines between them, and formats the middle
        // string with the argument 0.
        return AppContext2.getInstance().getString(ResourceIds10.warningIntro) + "\n\n"
                + AppContext2.getInstance().formatString(ResourceIds10.warningDetail, 0) + "\n\n"
                + AppContext2.getInstance().getString(ResourceIds10.warningNote);
    }
}
