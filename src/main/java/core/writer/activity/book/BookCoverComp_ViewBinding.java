/*
 * Connects a cover component to the inflated book layout. It finds the cover image and the app bar
 * by id under source and assigns them to the target's fields. It then routes taps on the cover to
 * chooseCover and long presses to showCoverOperations. Butter Knife's required lookups throw when
 * a view is missing, and the description string names the binding in that error.
 */
package core.writer.activity.book;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import core.writer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BookCoverComp_ViewBinding implements Unbinder {
    /**
     * Holds the cover image view that carries both listeners, so the binder keeps a reference to
     * what it wired.
     */
    public View coverView;

    public BookCoverComp_ViewBinding(final BookCoverComp target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.imageView_book_cover, "field 'coverImgView', method 'chooseCover', and method 'showCoverOperations'");
        target.coverImgView = Utils.castView(view, R.id.imageView_book_cover, "field 'coverImgView'", ImageView.class);
        coverView = view;
        // Butter Knife's debouncing listener drops a second click that arrives before the first
        // has been handled, so a quick double tap opens one cover chooser.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.chooseCover();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View clicked) {
                // The returned boolean becomes the long-click result, so whether the press is
                // consumed is left to the target.
                return target.showCoverOperations();
            }
        });

        // The background view is the same appBarLayout_book view that the header binding assigns
        // to its appBarLayout field, so both components act on one view.
        target.bgView = Utils.findRequiredView(source, R.id.appBarLayout_book, "field 'bgView'");
    }

    @Override
    public void unbind() {

    }
}
