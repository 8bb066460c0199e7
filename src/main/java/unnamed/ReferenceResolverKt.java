/*
 * Resolves an element to the element of the codec that a resolver holds for its class.
 * unwrapReference peels NullableDescriptor wrappers recursively until it reaches a TargetHolder,
 * whose class it returns. It returns null for any other element.
 */
package unnamed;

import kotlin.reflect.KClass;
import androidx.annotation.Nullable;

public final class ReferenceResolverKt {
  @Nullable
  public static final KClass<?> unwrapReference(
          @androidx.annotation.NonNull ParameterizedElement element
  ) {
    if (element instanceof TargetHolder) {
      return ((TargetHolder) element).target;
    } else if (element instanceof NullableDescriptor) {
      return unwrapReference(((NullableDescriptor) element).getDelegate());
    }
    return null;
  }

  @Nullable
  public static final ParameterizedElement resolveReference(
          @androidx.annotation.NonNull ContextualResolver resolver,
          @androidx.annotation.NonNull ParameterizedElement element
  ) {
    KClass<?> reference = unwrapReference(element);
    if (reference != null) {
      // The mask 2 tells the helper to use its default for the second argument.
      ArrayCodec codec = ContextualResolver.getContextual$default(resolver, reference, null, 2, null);
      if (codec != null) {
        return codec.getElement();
      }
    }
    return null;
  }
}
