/*
 * Preference store keys for an image's destination, whether its replacement text is a link, and
 * its size.
 */
package unnamed;

public abstract class ImagePreferenceKeys {
    public static final StoreKey<String> destinationKey = StoreKey.create("image-destination");
    public static final StoreKey<Boolean> replacementTextIsLinkKey =
            StoreKey.create("image-replacement-text-is-link");
    public static final StoreKey<ImageSize> sizeKey = StoreKey.create("image-size");
}
