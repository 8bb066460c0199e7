/*
 * Stores and reads request extras through typed keys, each created with an initial value: a
 * transformation list, a buffer-pool value and two booleans. applyTransformations records the list
 * on a builder both as an extra and as a text param. The getters look values up through
 * ResolverKt.resolve.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class TransformationUtilsKt {
   public static final xr3.try_<List<Transformation2>> listTransformationsKey = new xr3.try_<>(CollectionsKt.emptyList());
   public static final xr3.try_<j0a> bufferPoolKey = new xr3.try_<>(RangeUtils.fromInts(4096, 4096));
   public static final xr3.try_<Boolean> falseKey = new xr3.try_<>(Boolean.FALSE);
   public static final xr3.try_<Boolean> trueKey = new xr3.try_<>(Boolean.TRUE);

   public static final AdResponse.Builder addTransformations(AdResponse.Builder builder, Transformation2... transformations) {
      // Varargs form of applyTransformations.
      return applyTransformations(builder, ByteArrays.asList(transformations));
   }

   public static final AdResponse.Builder applyTransformations(AdResponse.Builder builder, List<? extends Transformation2> transformations) {
      builder.getExtras().set(listTransformationsKey, CollectionUtilsKt.unmodifiableCopyOfList(transformations));
      IntBox counter = new IntBox();
      // Each transformation is listed as "index:cacheKey".
      builder.setParam("coil#transformations", CollectionsKt.joinToString(transformations, ", ", "", "", -1, "...",
            (UnaryFunction<Transformation2, CharSequence>) transformation -> counter.element++ + ":" + transformation.getCacheKey()));
      return builder;
   }

   public static final boolean isEnabled(AdResponse response) {
      return ResolverKt.resolve(response, trueKey).booleanValue();
   }

   public static final boolean isFlagSet(UrlResolver resolver) {
      return ResolverKt.resolve(resolver, falseKey).booleanValue();
   }

   public static final List<Transformation2> getTransformations(AdResponse response) {
      return ResolverKt.resolve(response, listTransformationsKey);
   }

   public static final j0a getBufferPool(AdResponse response) {
      return ResolverKt.resolve(response, bufferPoolKey);
   }

   public static final j0a setBufferPool(UrlResolver resolver) {
      return ResolverKt.resolve(resolver, bufferPoolKey);
   }
}
