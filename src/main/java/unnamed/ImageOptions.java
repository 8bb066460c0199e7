/*
 * Declares three typed property keys for image options; Prop equality depends only on the key
 * string.
 */
package unnamed;

public abstract class ImageOptions {

	public static final Prop<String> IMAGE_DESTINATION = Prop.of("image-destination");

	public static final Prop<Boolean> IMAGE_REPLACEMENT_TEXT_IS_LINK = Prop.of("image-replacement-text-is-link");

	public static final Prop<ImageSize2> IMAGE_SIZE = Prop.of("image-size");

}
