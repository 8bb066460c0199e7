/*
 * Downloads a OneDrive item's content from Microsoft Graph into a given file. downloadItem builds
 * a GET request for the item and runs it with the access token through the shared OneDriveClient
 * requests, with downloadTo as the response callback. downloadTo turns an HTTP failure into
 * OneDriveHttpException, streams the body into the file, and rejects a missing body or empty
 * result with BAD_FILE.
 */
package unnamed;

import core.base.storage.microsoft.OneDriveHttpException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OneDriveFileDownloader extends OneDriveClient<File> {
   public static final OneDriveFileDownloader.OneDriveDownloadFactory INSTANCE;

   static {
      OneDriveFileDownloader.OneDriveDownloadFactory factory = new OneDriveFileDownloader.OneDriveDownloadFactory(null);
      INSTANCE = factory;
   }

   public static final class OneDriveDownloadFactory {
      public OneDriveDownloadFactory() {
      }

      public OneDriveDownloadFactory(DefaultConstructorMarker marker) {
         this();
      }

      public final java.io.File downloadItem(java.lang.String token, java.lang.String itemId, java.io.File file) {
         HttpRequest request = new HttpRequest.RequestBuilderBase()
               .url("https://graph.microsoft.com/v1.0/me/drive/items/" + itemId + "/content")
               .get()
               .build();
         return OneDriveClient.requests.execute(token, request, response -> downloadTo(file, response));
      }

      public static java.io.File downloadTo(java.io.File file, ReadRequest response) {
         try {
            if (!response.isSuccessful()) {
               RequestBody2 body = response.body();
               // A missing error body gives a null message instead of failing; the status code is
               // kept either way.
               String message = body != null ? body.string() : null;
               throw new OneDriveHttpException(response.code(), message);
            }

            RequestBody2 body = response.body();
            if (body != null) {
               InputStream input = body.byteStream();
               if (input != null) {
                  // FileOutputStream creates or truncates the target, so earlier contents are
                  // overwritten.
                  FileOutputStream out = new FileOutputStream(file);
                  Throwable outError = null;
                  try {
                     Throwable inputError = null;
                     try {
                        ByteStreamsKt.copyTo(input, out, 8192);
                     } catch (Throwable e) {
                        inputError = e;
                        throw e;
                     } finally {
                        // This inner finally closes the input before the outer one closes the
                        // file; closeFinally adds a close failure as suppressed to the copy error
                        // when both occur.
                        CloseableKt.closeFinally(input, inputError);
                     }
                  } catch (Throwable e) {
                     outError = e;
                     throw e;
                  } finally {
                     CloseableKt.closeFinally(out, outError);
                  }

                  // A download that wrote zero bytes counts as a failure: a successful response
                  // with an empty body leaves length 0 and throws BAD_FILE.
                  if (!file.isFile() || file.length() <= 0L) {
                     throw StorageErrors.toException$default(StorageErrors.BAD_FILE, null, 1, null);
                  }
                  return file;
               }
            }

            throw StorageErrors.toException$default(StorageErrors.BAD_FILE, null, 1, null);
         } catch (Throwable e) {
            throw rethrowUnchecked(e);
         }
      }

      // Rethrows checked exceptions without declaring them.
      private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
         // T is inferred as RuntimeException at the call site and the cast is erased, so the
         // original throwable, checked or not, propagates unchanged.
         throw (T) thrown;
      }
   }
}
