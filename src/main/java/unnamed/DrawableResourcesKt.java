package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.util.Objects;

import core.kit.CoreApp;

/**
 * Convert an instance of an {@link Image} to an actual Android {@link Drawable}.
 *
 */
public final class DrawableResourcesKt {
    
    /**
     * Converts the image using the application resources.
     */
    public static final Drawable toDrawable(Image image) {
        Objects.requireNonNull(image);
        CoreApp.Companion companion = CoreApp.Companion;
        // Resolves the image against the application's resources, not an activity's.
        Resources resources = companion.getInstance().getResources();
        Objects.requireNonNull(resources);
        return DrawableFactory.create(image, resources);
    }
    
}
