/*
 * Privacy consent dialog with a decline button and an accept button. Clicking accept stores
 * agreement in the config store. The companion shows the dialog only while no agreement is stored;
 * when one is, it completes at once with true.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivacyDialog extends BaseDialogFragment2 {

    public static final Companion Companion = new Companion();

    @Override
    public void configureBuilder(DialogBuilder builder, Bundle args) {
        super.configureBuilder(builder, args);
        builder.setTitleRes(ResourceIds10.privacyTitle);
        builder.setMessage(ResourceToaster.getText(AppContext2.getInstance(), ResourceIds3.privacyMessage, null, 2, null));
        // The negative button gets only its text; the neutral button carries the accept action.
        DialogBuilder.setNegativeButton$default(builder, ResourceIds10.declineText, null, 2, null).setNeutralButton(ResourceIds10.acceptText, PrivacyDialog::onActionClicked);
    }

    public static Unit onActionClicked() {
        // Persisting the flag makes later showIfNeeded calls skip the dialog and report true.
        MmkvConfigStore.getNativeValue().setPrivacyAgreed(true);
        return Unit.INSTANCE;
    }

    public static final class Companion{
		public Companion() {
		}

		public final void showIfNeeded(FragmentActivity activity, Function1<? super Boolean, Unit> onComplete) {
			if (MmkvConfigStore.getNativeValue().isPrivacyAgreed()) {
				if (onComplete != null) {
					onComplete.invoke(true);
				}
			} else {
				PrivacyDialog dialog = new PrivacyDialog();
				// The attached listener hands false to onComplete at most once; a stored agreement
				// changes only what later calls do.
				dialog.attachDialogListener(new DismissOnceListener(dialog, onComplete));
				dialog.showInActivity(activity);
			}
		}
    }
}
