package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Every operation except release() receives the BackgroundHost it acts on, so the delegate itself
 * need not hold a host. Callers must pass the same host they initialized.
 */
public interface ButtonBackgroundDelegate
{
    void setElevation2(final BackgroundHost p0, final float p1);
    
    float getElevation2(final BackgroundHost p0);
    
    float getStrokeWidth(final BackgroundHost p0);
    
    float getRadius(final BackgroundHost p0);
    
    ColorStateList getTint(final BackgroundHost p0);
    
    void initialize(final BackgroundHost p0, final Context p1, final ColorStateList p2, final float p3, final float p4, final float p5);
    
    void setRippleRadius(final BackgroundHost p0, final float p1);
    
    void reset(final BackgroundHost p0);
    
    void setTint(final BackgroundHost p0, final ColorStateList p1);
    
    float getInset(final BackgroundHost p0);
    
    float getPadding(final BackgroundHost p0);
    
    void setInset(final BackgroundHost p0, final float p1);
    
    void release();
    
    void refresh(final BackgroundHost p0);
}
