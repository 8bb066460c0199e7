/*
 * Produces a fetch result from an in-memory Drawable supplied with the request. A BitmapDrawable
 * is passed through unchanged. Any other drawable is rendered to a bitmap by Downsampler at the
 * request's resolved size and then wrapped in a new BitmapDrawable. The result records whether
 * that conversion happened and reports memory as its data source. Factory creates one fetcher per
 * drawable and request.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import kotlin.coroutines.Continuation;

/** Fetcher that returns an in-memory {@link Drawable}, converting it to a bitmap when required. */
public final class DrawableFetcher implements AsyncProducer {

  public final Drawable drawable;
  public final UrlResolver request;

  public DrawableFetcher(Drawable drawable, UrlResolver request) {
    this.drawable = drawable;
    this.request = request;
  }

  @Override
  public Object produce(Continuation<? super FetchResult> continuation) {
    // Any drawable that is not a BitmapDrawable takes the conversion path. This flag is also
    // returned in the result to mark that the output was converted.
    boolean isVectorDrawable = !DrawableUtils.isBitmapDrawable(drawable);
    // Decode and resize any bitmaps.
    Bitmap dst;
    Drawable drawable;
    if (isVectorDrawable) {
      drawable = this.drawable;
      // The last argument is true only for INEXACT precision, and the buffer pool comes from the
      // request.
      dst =
              Downsampler.INSTANCE.decode(
                      drawable,
                      SizeUtils.resolve(request),
                      request.getWidth(),
                      request.getHeight(),
                      TransformationUtilsKt.setBufferPool(request),
                      (request.getPrecision() == SamplingStrategy.INEXACT));

      // Wrapping with the context's Resources lets BitmapDrawable use the display density for the
      // new bitmap.
      Resources resources = request.getContext().getResources();
      drawable = new BitmapDrawable(resources, dst);
    } else {
      drawable = this.drawable;
    }

    return new DrawableResult(ImageFactory.wrap(drawable),
            isVectorDrawable,
            DataSource2.MEMORY);
  }

  public static final class Factory implements AsyncProducer.Factory<Drawable> {

    @Override
    public AsyncProducer create(Drawable data, UrlResolver request, ModuleDefinition moduleDefinition) {
      return new DrawableFetcher(data, request);
    }
  }

}
