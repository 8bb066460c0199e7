/*
 * Declares a suspending upload of a source, which exposes a size and a content stream, and
 * produces an UploadResult.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Uploader {
   Object upload(Source source, Continuation<? super UploadResult> continuation);

   interface Source {
      Size getSize();

      ContentStream getStream();
   }
}
