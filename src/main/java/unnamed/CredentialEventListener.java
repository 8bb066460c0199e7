/*
 * Callback interface notified when a credential is added, removed or updated.
 */
package unnamed;

import java.util.EventListener;

public interface CredentialEventListener extends EventListener {
    public void onRemoved(CredentialEvent cl);

    public void onAdded(CredentialEvent cl);

    public void onUpdated(CredentialEvent cl);
}
