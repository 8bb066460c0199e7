/*
 * Builds the credential request bundle for a create request by adding its display information
 * together with a type icon. The icon is chosen by request subtype and put into the display-info
 * bundle, which is then nested in the credential data bundle and returned.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CredentialBundler {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Bundle buildRequestBundle(CreateRequest request, Context context) {
            request.getClass();
            context.getClass();
            Bundle credentialData = request.getCredentialData();
            Bundle displayInfo = request.getDisplayInfo().toBundle();
            Icon icon;
            // Password and passkey requests get their own icons, and any other request type gets
            // the generic sign-in icon.
            if (request instanceof PasswordCreateRequest) {
                icon = Icon.createWithResource(context, ResourceIds16.passwordIcon);
            } else if (request instanceof PasskeyCreateRequest) {
                icon = Icon.createWithResource(context, ResourceIds16.passkeyIcon);
            } else {
                icon = Icon.createWithResource(context, ResourceIds16.otherSignInIcon);
            }
            displayInfo.putParcelable("androidx.credentials.BUNDLE_KEY_CREDENTIAL_TYPE_ICON", icon);
            // The returned bundle is the one from getCredentialData with this entry added.
            credentialData.putBundle("androidx.credentials.BUNDLE_KEY_REQUEST_DISPLAY_INFO", displayInfo);
            return credentialData;
        }
    }
}
