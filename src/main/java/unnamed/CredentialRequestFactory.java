/*
 * Creates an Android CreateCredentialRequest.Builder from a credential type, a credential data
 * bundle and a candidate query bundle.
 */
package unnamed;

import android.credentials.CreateCredentialRequest;
import android.os.Bundle;

public final class CredentialRequestFactory
{
  public static CreateCredentialRequest.Builder newBuilder(String type, Bundle credentialData, Bundle candidateQueryData)
  {
    return new CreateCredentialRequest.Builder(type, credentialData, candidateQueryData);
  }
}
