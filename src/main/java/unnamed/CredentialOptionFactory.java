/*
 * Wraps the BeginGetCredentialOption constructor and passes its three arguments through unchanged
 * and in the same order.
 */
package unnamed;

import android.os.Bundle;
import android.service.credentials.BeginGetCredentialOption;

public final class CredentialOptionFactory {
  public static BeginGetCredentialOption createOption(String provider, String requestData, Bundle candidateRequestData) {
    return new BeginGetCredentialOption(provider, requestData, candidateRequestData);
  }
}
