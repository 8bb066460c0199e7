/*
 * Maps values to CharSequence through PreviewTextCache, keyed by toKey: encode reads cached text,
 * and decode stores the result's string form.
 */
package unnamed;

public interface StringCodec<T> extends Mapping<T, CharSequence> {

    String toKey(T key);

    default CharSequence encode(T value) {
        return PreviewTextCache.INSTANCE.getCached(toKey(value));
    }

    default void decode(T value, CharSequence encoderResult) {
        PreviewTextCache.INSTANCE.writeCache(toKey(value), encoderResult.toString(), false);
    }
}
