package unnamed;

/**
 * Narrows collect to collectors that accept T or any supertype of T.
 */
public interface CollectableFlow<T> extends rc3<T> {
  @Override
  Object collect(sc3<? super T> collector, kh1<?> continuation);
}
