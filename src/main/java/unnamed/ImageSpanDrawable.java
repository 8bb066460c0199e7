/*
 * Text span backed by a ProviderDrawable that shows a placeholder badge while loading. The first
 * draw call starts the cached drawable. onResult loads the image URL on the host coroutine scope
 * and passes the outcome, with its config, to handleLoadResult. A usable bitmap goes to the
 * drawable and, if the drawable accepts it, is scaled to the editor width and reported to the
 * callback. A failure goes to the drawable and, if the drawable accepts it, to the callback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.CoroutineScope;

public final class ImageSpanDrawable extends SizedDrawableSpan<ProviderDrawable> implements TransportHandler, ProviderDrawable.Callback{
   @NonNull
   public final CoroutineScope host;


   public ImageMark imageLoader;
   public MarkdownConfig sizeProvider;


   @NonNull
   public final ParagraphMark<?> imageSource;
   /**
    * Read and written through getPosition and setPosition.
    */
   public int maxWidth;
   @Nullable
   public ImageSpanDrawable.Callback callback;
   /**
    * Read and written through getLimit and setLimit.
    */
   public int maxHeight;


   /**
    * Cleared on the first draw, so onStart runs once per span.
    */
   public volatile boolean needsDraw = true;


   public ImageSpanDrawable(CoroutineScope host, ImageMark imageLoader, MarkdownConfig sizeProvider,
                            ParagraphMark<?> imageSource, int maxWidth, int maxHeight) {
      super();
      this.host = host;
      this.imageLoader = imageLoader;
      this.sizeProvider = sizeProvider;
      this.imageSource = imageSource;
      this.maxWidth = maxWidth;
      this.maxHeight = maxHeight;
   }

   /**
    * A bitmap counts as usable only when it is non-null, not recycled and has no error. Each
    * branch asks the cached drawable first and notifies this span only when the drawable returns
    * true; both branches return Unit.INSTANCE.
    */
   public static Unit handleLoadResult(ImageSpanDrawable span, Object config, Result3 result) {
      Bitmap bitmap = (Bitmap) result.getValueOrNull();
      Throwable error = result.getErrorOrNull();
      if (bitmap != null && !bitmap.isRecycled() && error == null) {
         if (span.getCachedDrawable().onBitmapLoaded(config, bitmap)) {
            span.onBitmapLoaded(bitmap);
         }
         return Unit.INSTANCE;
      }
      // A null bitmap with no error also ends here, as does a recycled one.
      if (span.getCachedDrawable().reportError(config, "")) {
         span.notifyFailure(bitmap, error);
      }
      return Unit.INSTANCE;
   }

   @Override
   public ParagraphMark<?> getSource() {
      return this.imageSource;
   }

   @Override
   public int getLimit() {
      return this.maxHeight;
   }

   @Override
   public void setLimit(int maxHeight) {
      this.maxHeight = maxHeight;
   }

   @Override
   public int getPosition() {
      return this.maxWidth;
   }

   public final void setCallback(@Nullable ImageSpanDrawable.Callback callback) {
      this.callback = callback;
   }

   @Override
   @NonNull
   public ProviderDrawable newDrawable() {
      ProviderDrawable drawable = new ProviderDrawable();
      // Registers this span with the drawable.
      drawable.setRequester(this);
      TextBadgeDrawable2 badge = new TextBadgeDrawable2();
      badge.setText(AppContext2.getInstance().getString(ResourceIds10.placeholderText));
      badge.setTextColor(AppContext2.getInstance().getColor(ResourceIds25.badgeTextColor));
      DisplayProperties.Factory factory = DisplayProperties.FACTORY;
      // Text size is 16 times the scaled density plus 0.5; a scaled density of 3.0 gives 48.5.
      badge.setTextSize3(factory.getOrCreate().getScaledDensity() * 16f + 0.5f);
      badge.setBackgroundColor(AppContext2.getInstance().getColor(ResourceIds25.badgeBackgroundColor));

      // Same form with plain density: density 2.0 gives a radius of 32.5.
      badge.setCornerRadius(16f * factory.getOrCreate().getDensity() + 0.5f);
      drawable.setLoadingDrawable(badge);
      return drawable;
   }

   @Override
   public void setPosition(int maxWidth) {
      this.maxWidth = maxWidth;
   }

   /**
    * bitmap and error are not passed on; the callback receives only this span.
    */
   public final void notifyFailure(Bitmap bitmap, Throwable error) {
      ImageSpanDrawable.Callback callback = this.callback;
      if(callback != null) {
         callback.onResult(this);
      }

   }




   @Override
   public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
                    int y, int bottom, Paint paint) {


      // super.draw runs on every call; only the start is limited to the first call.
      super.draw(canvas, text, start, end, x, top, y, bottom, paint);
      if(!this.needsDraw) {
         return;
      }

      needsDraw = false;
      this.getCachedDrawable().onStart();


   }



   // a set bit 16 or 32 in mask replaces the width or height with -1
   public ImageSpanDrawable(CoroutineScope host, ImageMark imageLoader, MarkdownConfig sizeProvider,
                            ParagraphMark source, int maxWidth, int maxHeight, int mask, DefaultConstructorMarker marker
   ) {
      // Example: mask 48 has both bits set, so width and height both become -1; mask 0 keeps the
      // given values.
      this(host, imageLoader, sizeProvider, source, (mask & 16) != 0 ? -1 : maxWidth, (mask & 32) != 0 ? -1 : maxHeight);
   }

   @Override
   public void onResult(Object config) {
      // config is captured by the handler lambda and handed to handleLoadResult together with the
      // result.
      Tasks.asTask(
         TaskSources.simplify(
            new BitmapLoadTask(),
            ServiceLocator.INSTANCE.getLoader().load(this.imageLoader.getUrl())
         ),
         this.host,
         null,
         2,
         null
      ).subscribe(result -> handleLoadResult(this, config, (Result3) result)).start();
   }


   public interface Callback {
      /**
       * The default returns false, so an implementation that overrides nothing reports the result
       * as unhandled.
       */
      default boolean onResult(Object image) {
         return false;
      }
   }

   /**
    * Scales down only and keeps the aspect ratio: 2000x1000 with an editor width of 800 gives
    * ratio 0.5 and bounds of 800x400. Narrower bitmaps keep their size, and the int cast truncates
    * the height.
    */
   public final void onBitmapLoaded(Bitmap bitmap) {
      int originalWidth = bitmap.getWidth();
      int originalHeight = bitmap.getHeight();

      int maxWidth = sizeProvider.getEditorWidth();
      int newWidth = originalWidth;
      int newHeight = originalHeight;

      if (originalWidth > maxWidth) {
         float ratio = ((float)originalHeight) / originalWidth;
         newWidth = maxWidth;
         newHeight = (int)(maxWidth * ratio);
      }

      setDrawableBounds(newWidth, newHeight);

      ImageSpanDrawable.Callback callback = this.callback;
      Boolean success = callback != null ? Boolean.valueOf(callback.onResult(this)) : null;
      KotlinStubsKt.objectsEqual(success, Boolean.TRUE);
   }

}
