package unnamed;

import android.print.PrintAttributes;

public final class PrintAttributesCopier {

    /**
     * Copies the color mode, duplex mode, media size and resolution of the given attributes
     * into a new builder.
     *
     * @param attributes A {@link PrintAttributes} object
     * @return A builder with properties from {@code attributes}.
     */
    public static final PrintAttributes.Builder toBuilder(PrintAttributes attributes) {
        attributes.getClass();
        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        builder.setColorMode(attributes.getColorMode());
        // Zero means no duplex mode was set, so it is left unset on the builder.
        if (attributes.getDuplexMode() != 0) {
            builder.setDuplexMode(attributes.getDuplexMode());
        }
        // Null media size and resolution are skipped, not copied as null.
        if (attributes.getMediaSize() != null) {
            builder.setMediaSize(attributes.getMediaSize());
        }
        if (attributes.getResolution() != null) {
            builder.setResolution(attributes.getResolution());
        }
        if (attributes.getMediaSize() != null) {
            builder.setMediaSize(attributes.getMediaSize());
        }
        return builder;
    }
}
