/*
 * Turns a base64 data URI into an in-memory fetch result. The factory only creates a fetcher when
 * the data's description is "data". await finds the ";base64," marker and the last ':', and takes
 * the text between them as the MIME type. It decodes everything after the marker into a buffer,
 * and wraps that buffer, through the resolver's file system, in a SourceFetchResult tagged MEMORY.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DataUriFetcher implements SuspendingSource {
      public static final Companion companion = new Companion(null);
   public final NativeAdMeta uri;
   public final ImageOptions resolver;

   public DataUriFetcher(NativeAdMeta uri, ImageOptions resolver) {
      this.uri = uri;
      this.resolver = resolver;
   }

   @Override
   public Object await(Continuation<? super FetchResult> continuation) {
      int base64Index = TextUtils3.indexOf(this.uri.toString(), ";base64,", 0, false, 6, null);
      // If the marker is missing, the URI is reported as invalid and no result is returned.
      if (base64Index == -1) {
         Failures.illegalState("invalid data uri: ", this.uri);
         return null;
      } else {
         int colonIndex = TextUtils3.lastIndexOf(this.uri.toString(), ':', 0, false, 6, null);
         if (colonIndex == -1) {
            Failures.illegalState("invalid data uri: ", this.uri);
            return null;
         } else {
            // The MIME type is the text between the colon and the marker. For
            // "data:image/png;base64,AAAA" the colon is at 4 and the marker at 14, which gives
            // "image/png".
            String mimeType = this.uri.toString().substring(colonIndex + 1, base64Index);
            // Decoding starts at base64Index + 8, which skips the 8 characters of ";base64,".
            byte[] data = Base64Decoder.decode(Base64Decoder.INSTANCE, this.uri.toString(), base64Index + 8, 0, 4, null);
            Buffer3 buffer = new Buffer3();
            buffer.write(data);
            FileSystemHandle handle = SourceFactory3.createDefault(
                    buffer,
                    this.resolver.getFileSystem(),
                    null,
                    4,
                    null
            );
            DataSource2 dataSource = DataSource2.MEMORY;
            return new SourceFetchResult(handle, mimeType, dataSource);
         }
      }
   }

      public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }
   }

      public static final class Factory implements SuspendingSource.Factory<NativeAdMeta> {
      @Override
      public SuspendingSource create(NativeAdMeta data, ImageOptions options, ComponentProvider imageLoader) {
         // Returning null tells the caller that this factory does not handle the data.
         if (!KotlinStubsKt.objectsEqual(data.getDescription(), "data")) {
            return null;
         } else {
            return new DataUriFetcher(data, options);
         }
      }
   }
}
