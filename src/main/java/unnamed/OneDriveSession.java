/*
 * OneDrive account session built on AuthAwareError: settings, an error mapper and a client are
 * each created lazily on first use, and a volatile OneDriveProvider exists only once
 * authentication parameters are known. onResult stores returned parameters in settings and builds
 * the provider, setup2 rebuilds it from saved settings, and reset logs the client out and drops
 * it. getDelegate exposes the provider, so it is null until onResult or setup2 sets it.
 */
package unnamed;

import android.os.Bundle;

import core.kit.CoreApp;

import java.util.Set;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class OneDriveSession extends AuthAwareError {
   public final int accountId;
   public final Lazy settingsLazy;
   public final Lazy errorMapperLazy;
   /**
    * Volatile so a provider set in onResult or setup2 is seen by other threads calling getDelegate
    * or handleError.
    */
   public volatile OneDriveProvider provider;
   public final Lazy clientLazy;
   public static final OneDriveSession.Companion companion = new OneDriveSession.Companion(null);

   public OneDriveSession(int accountId, String name) {
      super(name);
      this.accountId = accountId;
      // Settings creation reads getAuthSource from this session and passes it to the settings.
      this.settingsLazy = LazyFactory.create(() -> createSettings(this));
      this.errorMapperLazy = LazyFactory.create(() -> createErrorMapper(this));
      this.clientLazy = LazyFactory.create(() -> createClient(this));
   }

   @Override
   public Class<? extends EventFragment> getFragmentClass() {
      return OneDriveLogin.class;
   }

   @Override
   public void reset() {
      // The client is logged out before the provider is dropped and before the base reset runs.
      this.getClient().logoutSilent();
      this.provider = null;
      super.reset();
   }

   @Override
   public void onResult(Object o) {
      OneDriveAuthParams authResult;
      if (o instanceof OneDriveAuthParams) {
         authResult = (OneDriveAuthParams) o;
      } else {
         authResult = null;
      }

      // Results of any other type are ignored, leaving settings and the provider unchanged.
      if (authResult == null) {
         return;
      }

      this.getSettings().setScopes(authResult.getScopes());
      this.getSettings().setDirPath(authResult.getDirPath());
      this.getSettings().setFolderId(authResult.getFolderId());
      // The root is stored as its value and turned back into a RootType in setup2 through
      // fromValue.
      this.getSettings().setRootType(authResult.getRoot().getValue());
      this.provider = new OneDriveProvider(this, authResult);
   }

   public final OneDriveClient2 getClient() {
      return (OneDriveClient2) this.clientLazy.getValue();
   }

   @Override
   public void handleError(Throwable error, Bundle errorData) {
      super.handleError(error, errorData);
      // The field is read once into a local, so a concurrent reset cannot null it between the
      // check and the use.
      OneDriveProvider provider = this.provider;
      OneDriveAuthParams authParams;
      String dirPath;
      if (provider != null && (authParams = provider.getStore()) != null) {
         dirPath = authParams.getDirPath();
      } else {
         dirPath = null;
      }

      // The directory path is added to errorData only when a provider with a stored parameter set
      // and a non-null path exists.
      if (dirPath != null) {
         OneDriveLogin.Companion.saveDirPath(errorData, dirPath);
      }
   }

   public CloudBackupSettings getSettings() {
      return (CloudBackupSettings) this.settingsLazy.getValue();
   }

   @Override
   public OneDriveErrorMapper getAuthHandler() {
      return (OneDriveErrorMapper) this.errorMapperLazy.getValue();
   }

   @Override
   public ItemFilter getDelegate() {
      return this.provider;
   }

   @Override
   public void setup2(AuthSession.Factory factory) {
      super.setup2(factory);
      Set<String> scopes = this.getSettings().getScopes2();
      String dir = this.getSettings().getDirPath3();
      String folderId = this.getSettings().getFolderId4();
      RootType rootValue = RootType.Companion.fromValue(this.getSettings().getRootType2());
      // Scopes and folder id must be non-empty and the root value known, or no provider is built
      // and any existing provider is kept; the directory may be null.
      if (scopes != null && !scopes.isEmpty() && folderId != null && folderId.length() != 0) {
         if (rootValue == null) {
            return;
         }

         OneDriveAuthParams authParams = new OneDriveAuthParams(scopes, dir, folderId, rootValue);
         this.provider = new OneDriveProvider(this, authParams);
      }
   }

   public OneDriveSession(int accountId, String name, int mask, DefaultConstructorMarker marker) {
      // When bit 2 of the mask is set, the name defaults to "one_drive" and the given name is
      // ignored.
      this(accountId, (mask & 2) != 0 ? "one_drive" : name);
   }

   public static OneDriveClient2 createClient(OneDriveSession session) {
      // Each client is tied to the application instance and this session's account id.
      return new OneDriveClient2(CoreApp.Companion.getInstance(), session.accountId);
   }

   public static CloudBackupSettings createSettings(OneDriveSession session) {
      CloudBackupSettings settings = new CloudBackupSettings();
      settings.setAuthHandler(session.getAuthSource());
      return settings;
   }

   public static OneDriveErrorMapper createErrorMapper(OneDriveSession session) {
      OneDriveErrorMapper errorMapper = new OneDriveErrorMapper();
      errorMapper.attach(session);
      return errorMapper;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
