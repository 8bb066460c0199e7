/*
 * Turns a local file into a NativeAdMeta built with the "file" scheme and the file's string form
 * as its path; options are not read.
 */
package unnamed;

public final class FileUriMapper implements ValueTransformer<LocalFile, NativeAdMeta> {
    @Override
    public NativeAdMeta apply(LocalFile input, ImageOptions options) {
        return UriHelper.buildDefault("file",
            null,
            input.toString(),
            null,
            null,
            null,
            58,
            null
        );
    }
}
