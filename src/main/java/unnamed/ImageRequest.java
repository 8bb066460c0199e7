/*
 * Immutable bundle of image-load settings plus two mutable fields, enabled and maxSize, which
 * start at true and 25 in the constructor. hasIntent is derived once from whether intent is
 * non-null. copy builds a fresh request from the given arguments, then carries over the current
 * enabled and maxSize, which the constructor would otherwise reset. copy$default lets a caller
 * supply only some arguments and fill the rest from an existing request by bit mask before
 * delegating to copy. matchesRange hands the whole request to RouteKt.isTraversable.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class ImageRequest {
   public final Context context;
   public final String url;
   public final Pipeline.CacheStrategy cacheStrategy;
   public final WorkDatabase2.Priority priority;
   public final List<WorkDatabase2.Transformation> transformations;
   public final boolean allowHardwareDecode;
   public final WorkDatabase2.Placeholder placeholder;
   public final Executor decodeExecutor;
   public final Executor resultExecutor;
   public final Intent intent;
   public final boolean debugMode;
   public final boolean animated;
   public final Set<Integer> tags;
   public final String cacheKey;
   public final File file;
   public final Callable<InputStream> streamSupplier;
   public final List<Object> extras;
   public final List<EventDispatcher2> decorators;
   public final boolean retryEnabled;
   public final ConnectionFactory logger;
   public final Context2 listener;
   /**
    * True exactly when intent was non-null at construction, so readers need no null check of their
    * own.
    */
   public final boolean hasIntent;
   /**
    * Mutable and not a constructor argument: it starts true, can change through setEnabled, and
    * survives copy.
    */
   public boolean enabled;
   /**
    * Mutable, starts at 25 and survives copy; this is the value getPriority returns, not the
    * priority field.
    */
   public int maxSize;

   // The fallback argument is accepted but not kept.
   public ImageRequest(Context context,
                       String url, Pipeline.CacheStrategy cacheStrategy, WorkDatabase2.Priority priority, List<? extends WorkDatabase2.Transformation> transformations, boolean allowHardwareDecode, WorkDatabase2.Placeholder placeholder, Executor decodeExecutor, Executor resultExecutor, Intent intent, boolean debugMode, boolean animated, Set<Integer> tags, String cacheKey, File file, Callable<InputStream> streamSupplier, WorkDatabase2.Fallback fallback, List<? extends Object> extras, List<? extends EventDispatcher2> decorators, boolean retryEnabled, ConnectionFactory logger, Context2 listener
   ) {
      super();
      this.context = context;
      this.url = url;
      this.cacheStrategy = cacheStrategy;
      this.priority = priority;
      // The raw cast lets a List of any Transformation subtype be stored as List<Transformation>;
      // the caller's list is assigned as is, so later changes to it show through.
      this.transformations = (List)transformations;
      this.allowHardwareDecode = allowHardwareDecode;
      this.placeholder = placeholder;
      this.decodeExecutor = decodeExecutor;
      this.resultExecutor = resultExecutor;
      this.intent = intent;
      this.debugMode = debugMode;
      this.animated = animated;
      this.tags = tags;
      this.cacheKey = cacheKey;
      this.file = file;
      this.streamSupplier = streamSupplier;
      // Same raw cast as for transformations, widening the element type for extras and, on the
      // next line, decorators.
      this.extras = (List)extras;
      this.decorators = (List)decorators;
      this.retryEnabled = retryEnabled;
      this.logger = logger;
      this.listener = listener;
      boolean intentPresent;
      if (this.intent != null) {
         intentPresent = true;
      } else {
         intentPresent = false;
      }

      this.hasIntent = intentPresent;
      // These defaults apply to every new instance, including those made by copy, which is why
      // copy reassigns both afterwards.
      this.enabled = true;
      this.maxSize = 25;
   }

   // Each bit set in mask takes the corresponding value from source instead of the argument.
   public static ImageRequest copy$default(ImageRequest source, Context context, String url, Pipeline.CacheStrategy cacheStrategy, WorkDatabase2.Priority priority, List transformations, boolean allowHardwareDecode, WorkDatabase2.Placeholder placeholder, Executor decodeExecutor, Executor resultExecutor, Intent intent, boolean debugMode, boolean animated, Set tags, String cacheKey, File file, Callable streamSupplier, WorkDatabase2.Fallback fallback, List extras, List decorators, boolean retryEnabled, ConnectionFactory logger, Context2 listener, int mask, Object marker) {
      // A non-null marker is rejected: Assertions2.fail is called and null is returned, so only a
      // null marker leads to a copy.
      if (marker != null) {
         Assertions2.fail("Super calls with default arguments not supported in this target, function: copy");
         return null;
      }

      // Bit 1 of mask selects source.context over the argument; each later parameter uses the next
      // power of two in declaration order, up to 2097152 for listener. For example mask 3 keeps
      // context and url from source and takes every other value from the arguments.
      Context newContext;
      if ((mask & 1) != 0) {
         newContext = source.context;
      } else {
         newContext = context;
      }

      String newUrl;
      if ((mask & 2) != 0) {
         newUrl = source.url;
      } else {
         newUrl = url;
      }

      Pipeline.CacheStrategy newCacheStrategy;
      if ((mask & 4) != 0) {
         newCacheStrategy = source.cacheStrategy;
      } else {
         newCacheStrategy = cacheStrategy;
      }

      WorkDatabase2.Priority newPriority;
      if ((mask & 8) != 0) {
         newPriority = source.priority;
      } else {
         newPriority = priority;
      }

      List newTransformations;
      if ((mask & 16) != 0) {
         newTransformations = source.transformations;
      } else {
         newTransformations = transformations;
      }

      boolean newAllowHardwareDecode;
      if ((mask & 32) != 0) {
         newAllowHardwareDecode = source.allowHardwareDecode;
      } else {
         newAllowHardwareDecode = allowHardwareDecode;
      }

      WorkDatabase2.Placeholder newPlaceholder;
      if ((mask & 64) != 0) {
         newPlaceholder = source.placeholder;
      } else {
         newPlaceholder = placeholder;
      }

      Executor newDecodeExecutor;
      if ((mask & 128) != 0) {
         newDecodeExecutor = source.decodeExecutor;
      } else {
         newDecodeExecutor = decodeExecutor;
      }

      Executor newResultExecutor;
      if ((mask & 256) != 0) {
         newResultExecutor = source.resultExecutor;
      } else {
         newResultExecutor = resultExecutor;
      }

      Intent newIntent;
      if ((mask & 512) != 0) {
         newIntent = source.intent;
      } else {
         newIntent = intent;
      }

      boolean newDebugMode;
      if ((mask & 1024) != 0) {
         newDebugMode = source.debugMode;
      } else {
         newDebugMode = debugMode;
      }

      boolean newAnimated;
      if ((mask & 2048) != 0) {
         newAnimated = source.animated;
      } else {
         newAnimated = animated;
      }

      Set newTags;
      if ((mask & 4096) != 0) {
         newTags = source.tags;
      } else {
         newTags = tags;
      }

      String newCacheKey;
      if ((mask & 8192) != 0) {
         newCacheKey = source.cacheKey;
      } else {
         newCacheKey = cacheKey;
      }

      File newFile;
      if ((mask & 16384) != 0) {
         newFile = source.file;
      } else {
         newFile = file;
      }

      Callable newStreamSupplier;
      if ((mask & '耀') != 0) {
         newStreamSupplier = source.streamSupplier;
      } else {
         newStreamSupplier = streamSupplier;
      }

      // The source keeps no fallback, so bit 65536 gives null here rather than a value from
      // source.
      WorkDatabase2.Fallback newFallback;
      if ((mask & 65536) != 0) {
         newFallback = null;
      } else {
         newFallback = fallback;
      }

      List newExtras;
      if ((mask & 131072) != 0) {
         newExtras = source.extras;
      } else {
         newExtras = extras;
      }

      List newDecorators;
      if ((mask & 262144) != 0) {
         newDecorators = source.decorators;
      } else {
         newDecorators = decorators;
      }

      boolean newRetryEnabled;
      if ((mask & 524288) != 0) {
         newRetryEnabled = source.retryEnabled;
      } else {
         newRetryEnabled = retryEnabled;
      }

      ConnectionFactory newLogger;
      if ((mask & 1048576) != 0) {
         newLogger = source.logger;
      } else {
         newLogger = logger;
      }

      Context2 newListener;
      if ((mask & 2097152) != 0) {
         newListener = source.listener;
      } else {
         newListener = listener;
      }

      // Calling copy on source means enabled and maxSize come from source whatever the mask holds.
      return source.copy(newContext, newUrl, newCacheStrategy, newPriority, newTransformations, newAllowHardwareDecode, newPlaceholder, newDecodeExecutor, newResultExecutor, newIntent, newDebugMode, newAnimated, newTags, newCacheKey, newFile, newStreamSupplier, newFallback, newExtras, newDecorators, newRetryEnabled, newLogger, newListener);
   }

   /**
    * Returns maxSize, 25 unless changed.
    */
   public final int getPriority() {
      return this.maxSize;
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   /**
    * Goes through the constructor, so hasIntent is recomputed from the new intent and fallback is
    * dropped just as there.
    */
   public final ImageRequest copy(Context context, String url, Pipeline.CacheStrategy cacheStrategy, WorkDatabase2.Priority priority, List<? extends WorkDatabase2.Transformation> transformations, boolean allowHardwareDecode, WorkDatabase2.Placeholder placeholder, Executor decodeExecutor, Executor resultExecutor, Intent intent, boolean debugMode, boolean animated, Set<Integer> tags, String cacheKey, File file, Callable<InputStream> streamSupplier, WorkDatabase2.Fallback fallback, List<? extends Object> extras, List<? extends EventDispatcher2> decorators, boolean retryEnabled, ConnectionFactory logger, Context2 listener) {
      ImageRequest copied = new ImageRequest(context, url, cacheStrategy, priority, transformations, allowHardwareDecode, placeholder, decodeExecutor, resultExecutor, intent, debugMode, animated, tags, cacheKey, file, streamSupplier, fallback, extras, decorators, retryEnabled, logger, listener);
      // Overwrites the constructor defaults so the copy keeps this request's enabled and maxSize.
      copied.enabled = this.enabled;
      copied.maxSize = this.maxSize;
      return copied;
   }

   /**
    * Passes this request and both bounds unchanged to RouteKt.isTraversable; the result is
    * entirely that function's.
    */
   public boolean matchesRange(int from, int to) {
      return RouteKt.isTraversable(this, from, to);
   }

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   /**
    * Returns the stored set itself, not a copy.
    */
   public final Set<Integer> getTags() {
      return this.tags;
   }
}
