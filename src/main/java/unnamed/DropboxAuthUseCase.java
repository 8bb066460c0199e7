/*
 * Turns a login credential and a directory path into an authenticated Dropbox session result. exec
 * builds a client from the storage's client builder and the credential, and resolves the directory
 * path into two strings. It then tries to read the current account's name and packs the tokens,
 * name, path and resolved strings into a DropboxAuth, returned with the storage and client.
 * storage must be set through setStorage or assignStorage before exec runs, or getStorage fails.
 */
package unnamed;

import java.util.Objects;
import kotlin.coroutines.Continuation;

public final class DropboxAuthUseCase implements UseCase<DropboxLoginAuth, DropboxAuthResult> {
   public DropboxAuthFlow storage;

   @Override
   public Object exec(DropboxLoginAuth auth, Continuation<? super DropboxAuthResult> continuation) {
      DropboxClient client = new DropboxClient(this.getStorage().getClientBuilder(), auth.getCredential());
      Pair3<String, String> resolved = DropboxPathResolver.INSTANCE.resolvePath(client, auth.getDirPath());
      String resolvedFirst = resolved.getFirst();
      String resolvedSecond = resolved.getSecondValue();
      String accountName = null;
      try {
         DropboxAccount account = client.accountRequests().getCurrentAccount();
         if (account != null) {
            accountName = account.getName();
         }
      } catch (Throwable e) {
         // The account name is optional; it stays null on failure.
      }

      // Only the access token is checked here: a null one throws NullPointerException, while
      // refresh token and expiry pass through unchecked.
      DropboxAuth dropboxAuth = new DropboxAuth(
         Objects.requireNonNull(auth.getCredential().getAccessToken()),
         auth.getCredential().getRefreshToken(),
         auth.getCredential().getExpiresAt(),
         accountName,
         auth.getDirPath(),
         resolvedFirst,
         resolvedSecond
      );
      return new DropboxAuthResult(this.getStorage(), dropboxAuth, client);
   }

   public final DropboxAuthFlow getStorage() {
      DropboxAuthFlow storage = this.storage;
      if (storage != null) {
         return storage;
      }

      KotlinStubsKt.throwLateinitNotInitialized("storage");
      return null;
   }

   public final void setStorage(DropboxAuthFlow storage) {
      this.storage = storage;
   }

   public final void assignStorage(DropboxAuthFlow storage) {
      this.setStorage(storage);
   }
}
