/*
 * Converts a platform ClearCredentialStateRequest into a Jetpack
 * ProviderClearCredentialStateRequest by rebuilding the caller's CallingAppInfo from its package
 * name, signing info and origin, through one shared factory INSTANCE.
 */
package unnamed;

import android.service.credentials.ClearCredentialStateRequest;

import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.credentials.provider.CallingAppInfo;
import androidx.credentials.provider.ProviderClearCredentialStateRequest;

public final class CredentialStateMapper {
   public static final CredentialStateMapper.CredentialStateFactory INSTANCE;

   static {
      INSTANCE = new CredentialStateMapper.CredentialStateFactory(null);
   }

   public CredentialStateMapper() {
   }

   public static final class CredentialStateFactory {
      public CredentialStateFactory() {
      }

      public CredentialStateFactory(DefaultConstructorMarker marker) {
         this();
      }

      public final ProviderClearCredentialStateRequest toCredentialState(ClearCredentialStateRequest request) {
         // Package name and signing info must be non-null or requireNonNull throws
         // NullPointerException; the origin is passed through as is, null included.
         return new ProviderClearCredentialStateRequest(new CallingAppInfo(Objects.requireNonNull(request.getCallingAppInfo().getPackageName()), Objects.requireNonNull(request.getCallingAppInfo().getSigningInfo()), request.getCallingAppInfo().getOrigin()));
      }
   }
}
