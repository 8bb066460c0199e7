package unnamed;

import kotlin.reflect.KClass;
import androidx.annotation.Nullable;

public final class ReferenceResolverKt {
  @Nullable
  public static final KClass<?> unwrapReference(
          @androidx.annotation.NonNull ParameterizedElement $this$unwrapReference
  ) {
    if ($this$unwrapReference instanceof TargetHolder) {
      return ((TargetHolder) $this$unwrapReference).target;
    } else if ($this$unwrapReference instanceof NullableDescriptor) {
      // NullableDescriptor wrappers are unwrapped recursively until a TargetHolder is reached. Any
      // other type gives null.
      return unwrapReference(((NullableDescriptor) $this$unwrapReference).getDelegate());
    }
    return null;
  }

  @Nullable
  public static final ParameterizedElement resolveReference(
          @androidx.annotation.NonNull ContextualResolver $this$resolveReference,
          @androidx.annotation.NonNull ParameterizedElement element
  ) {
    KClass<?> reference = unwrapReference(element);
    if (reference != null) {
      // Mask 2 leaves the argument after reference at its default, and the null passed there is
      // only a placeholder.
      ArrayCodec codec = ContextualResolver.getContextual$default($this$resolveReference, reference, null, 2, null);
      if (codec != null) {
        return codec.getElement();
      }
    }
    return null;
  }
}
