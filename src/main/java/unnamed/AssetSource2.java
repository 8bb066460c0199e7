/*
 * Serves local-URI data by opening a file through the Android asset manager and wrapping its
 * stream as a fetch result. The nested Factory builds a source only for data that passes
 * ConfigFactory.isLocalUri, and await derives the asset path from the data's path segments.
 */
package unnamed;

import java.io.InputStream;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;

public final class AssetSource2 implements SuspendingSource {
  public final Response3 context;
  public final NativeAdMeta source;

  public static final class Factory implements SuspendingSource.Factory<NativeAdMeta> {
    @Override
    public SuspendingSource create(NativeAdMeta data, Response3 response, ComponentProvider components) {
      // Data that is not a local URI gets null from this factory instead of a source.
      return !ConfigFactory.isLocalUri(data) ? null : new AssetSource2(data, response);
    }
  }

  public AssetSource2(NativeAdMeta source, Response3 context) {
    this.source = source;
    this.context = context;
  }

  @Override
  public Object await(Continuation<? super Fetchable> continuation) {
    InputStream inputStream;
    String file;
    List pathSegments = UriHelper.getPathSegments(source);
    try {
      // The first path segment is dropped and the rest are joined with '/', so segments [a, b,
      // c.png] give the asset path b/c.png; a limit of -1 means no segment is cut off.
      List data = CollectionsKt.drop(pathSegments, 1);

      file = CollectionsKt.joinToString(data, "/", "", "", -1, "...", null);
      inputStream = context.getContext().getAssets().open(file);
    } catch (Exception exception) {
      // Any failure, including a checked IOException from open, propagates unchanged through the
      // undeclared rethrow.
      throw AssetSource2.rethrow(exception);
    }
    // The result is returned directly, never COROUTINE_SUSPENDED, and is tagged DataSource2.DISK.
    return new SourceFetchResult(
      SourceFactory3.createFromArchive(Sources.buffer(Sources.sourceStream(inputStream)), context.getFileSystem(), new AssetSource(file)), UrlResolver.INSTANCE.resolveUrl(file), DataSource2.DISK);
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
