package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Target that receives a drawable.
 */
public interface DrawableTarget2 {

    /**
     * Sets the drawable.
     *
     * @param drawable Drawable to use.
     */
    void setDrawing(Drawable drawable);

}
