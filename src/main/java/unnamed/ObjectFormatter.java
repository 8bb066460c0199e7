/*
 * Formats an item as its toString result, ignoring the image options.
 */
package unnamed;

public final class ObjectFormatter implements TextFormatter<NativeAdMeta> {
  @Override
  public String format(NativeAdMeta item, ImageOptions imageOptions) {
    return item.toString();
  }
}
