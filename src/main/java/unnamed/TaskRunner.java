/*
 * Builds a TreeDecoder from the codec, JSON object, path and the transformer's scheduler, and
 * returns the result of decodeWith on that transformer.
 */
package unnamed;

public final class TaskRunner {
    public static final <T> T runTask(Codec2 codec, String path, ReadOnlyJsonObject json, Transformer8<? extends T> transformer) {
        return new TreeDecoder(codec, json, path, transformer.getScheduler()).decodeWith(transformer);
    }
}
