/*
 * Renders ad data that is already an Android View: isCompatible accepts only View instances, and
 * render returns that same view, ignoring the inflater, container and ad view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class ViewResolver extends AdRenderer<Object> {
    @Override
    public boolean isCompatible(@NonNull Object data) {
        return data instanceof View;
    }

    @Override
    public View render(@NonNull LayoutInflater inflater, ViewGroup container, Context context, @NonNull Object data, @NonNull BannerView2 adView, Object metaData) {
        return data instanceof View ? (View) data : null;
    }
}
