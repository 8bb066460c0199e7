/*
 * Builds an Android credential-provider CredentialEntry from the requested get-credential option
 * and the slice that carries its display content.
 */
package unnamed;

import android.app.slice.Slice;
import android.service.credentials.BeginGetCredentialOption;
import android.service.credentials.CredentialEntry;

public final class CredentialEntryFactory
{

   public static CredentialEntry create(
           BeginGetCredentialOption beginGetCredentialOption,
           Slice slice)
   {
      return new CredentialEntry(beginGetCredentialOption, slice);
   }

}
