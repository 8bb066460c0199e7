/*
 * View binding for a ratio card layout. The root must be a RatioCardView holding two image views,
 * which are looked up by id. bind fails if either child is missing, and inflate builds the layout
 * and then binds it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import core.kit.widget.ratio.RatioCardView;

public final class RatioCardBinding implements androidx.viewbinding.ViewBinding {
    public final RatioCardView root;
    public final ImageView firstImage;
    public final ImageView secondImage;

    public RatioCardBinding(RatioCardView view, ImageView img1, ImageView img2) {
        this.root = view;
        this.firstImage = img1;
        this.secondImage = img2;
    }

    public static RatioCardBinding bind(View view) {
        // id tracks the lookup in progress, so the error names whichever child was missing first.
        int id = ActionIds.P4;
        ImageView firstImage = (ImageView) ChildViews.findById(view, id);
        if (firstImage != null) {
            id = ActionIds.Q4;
            ImageView secondImage = (ImageView) ChildViews.findById(view, id);
            if (secondImage != null) {
                return new RatioCardBinding(
                        (RatioCardView) view,
                        firstImage,
                        secondImage
                );
            }
        }
        ExceptionReporter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static RatioCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflated without attaching, so the layout params come from parent. The view is added by
        // hand only when attach is set.
        View view = inflater.inflate(LayoutIds.E, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return RatioCardBinding.bind(view);
    }

    @Override
    public RatioCardView getRoot() {
        return this.root;
    }
}
