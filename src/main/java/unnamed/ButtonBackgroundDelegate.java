/*
 * Declares background operations that take the BackgroundHost they act on as an argument, so one
 * implementation can hold no per-view state and serve several hosts. A host is set up through
 * initialize with its color, radius, elevation and inset, and is then read or changed through the
 * getters and setters.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

public interface ButtonBackgroundDelegate
{
    void setElevation2(final BackgroundHost host, final float p1);
    
    float getElevation2(final BackgroundHost host);
    
    float getStrokeWidth(final BackgroundHost host);
    
    float getRadius(final BackgroundHost host);
    
    ColorStateList getTint(final BackgroundHost host);
    
    /**
     * Takes all starting values at once, so an implementation must call this before any getter on
     * the same host returns meaningful values.
     */
    void initialize(final BackgroundHost host, final Context context, final ColorStateList backgroundColor, final float radius, final float elevation, final float inset);
    
    void setRippleRadius(final BackgroundHost host, final float p1);
    
    void reset(final BackgroundHost host);
    
    void setTint(final BackgroundHost host, final ColorStateList tint);
    
    float getInset(final BackgroundHost host);
    
    float getPadding(final BackgroundHost host);
    
    void setInset(final BackgroundHost host, final float inset);
    
    /**
     * Takes no host, unlike every other method here, so it acts on the delegate itself rather than
     * on one host.
     */
    void release();
    
    void refresh(final BackgroundHost host);
}
