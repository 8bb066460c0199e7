/*
 * Sign-in prompt dialog with a title, a message, a default button, and a neutral button that
 * enables a setting in the native config store. Companion.requireLogin runs the callback at once
 * when the user is already logged in. Otherwise it shows this dialog with a LoginCallback
 * attached, which registers the callback when the dialog exits.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SignInPromptFragment extends BaseDialogFragment2 {
    public static final Companion companion4 = new Companion(null);

    public static Unit enableTracking() {
        MmkvConfigStore.getNativeValue().setEnabled(true);
        return Unit.INSTANCE;
    }

    @Override
    public void configureBuilder(DialogBuilder builder, Bundle savedInstanceState) {
        // This getClass call is a null check on the builder before the base configuration runs.
        builder.getClass();
        super.configureBuilder(builder, savedInstanceState);
        builder.setTitleRes(ResourceIds10.signInPromptTitle);
        builder.setMessage(ResourceToaster.getText(AppContexts.get(), ResourceIds3.messageRes, null, 2, null));
        DialogBuilder.setButtonDefault(builder, ResourceIds10.primaryButtonLabel, null, 2, null).setNeutralButton(ResourceIds10.neutralButtonLabel, SignInPromptFragment::enableTracking);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The constructor taking a DefaultConstructorMarker only delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void requireLogin(FragmentActivity activity, ResultFunction<Unit> callback) {
            if (MmkvConfigStore.getNativeValue().isLoggedIn()) {
                // The callback may be null, in which case nothing runs for a logged-in user.
                if (callback != null) {
                    callback.invoke();
                }
            } else {
                SignInPromptFragment fragment = new SignInPromptFragment();
                fragment.attachDialogListener(new LoginCallback(fragment, callback));
                fragment.showInActivity(activity);
            }

        }
    }
}
