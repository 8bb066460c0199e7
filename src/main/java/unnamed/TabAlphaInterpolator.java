/*
 * Animates the tab indicator between two tabs. Below a progress of 0.5 it places the indicator
 * over the start tab, and from 0.5 on over the end tab. It sets the indicator's alpha from
 * progress using one of two interpolations split at 0.5.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

public class TabAlphaInterpolator extends com.google.android.material.tabs.for_ {

    @Override
    public void case__3(
            @NonNull TabLayout layout,
            @Nullable View startView,
            @Nullable View endView,
            float progress,
            @NonNull Drawable indicator
    ) {
        RectF indicatorRect = com.google.android.material.tabs.for_.for__4(layout,
                progress < 0.5f ? startView : endView);
        float alpha = progress < 0.5f ? MathUtils.lerp(1f, 0f, 0f, 0.5f, progress) : MathUtils.lerp(0f, 1f, 0.5f, 1f, progress);
        // Only left and right come from the tab rectangle. Top and bottom are kept from the
        // indicator's current bounds.
        indicator.setBounds((int) indicatorRect.left, indicator.getBounds().top, (int) indicatorRect.right, indicator.getBounds().bottom);
        // The 0 to 1 alpha is scaled to the Drawable range of 0 to 255 and truncated, so 0.5 gives
        // 127.
        indicator.setAlpha((int) (alpha * 255));
    }

}
