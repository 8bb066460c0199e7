/*
 * Connects BookFrag's view fields and click handlers to views found under a given root, and undoes
 * the connection on unbind. The constructor looks up each required view by id and assigns it to
 * the fragment. The recent button is both stored and wired to openRecentEdit, while the menu image
 * button is only wired to showMenu. Both use debouncing click listeners, so rapid repeated taps
 * are collapsed into one.
 */
package core.writer.activity.main.book;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import core.writer.R;

public class BookFrag_ViewBinding implements Unbinder {
    private BookFrag target;
    /**
     * These views are kept so that unbind can detach their click listeners.
     */
    private View recentView;
    private View menuView;

    public BookFrag_ViewBinding(BookFrag target, View source) {
        this.target = target;

        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.viewGroup_frag_book_container, "field 'containerLayout'", FrameLayout.class);
        target.bookBar = Utils.findRequiredView(source, R.id.bookBar_frag_book_bar, "field 'bookBar'");
        recentView = Utils.findRequiredView(source, R.id.button_frag_book_bar_recent, "field 'recentBtn' and method 'openRecentEdit'");
        target.recentBtn = Utils.castView(recentView, R.id.button_frag_book_bar_recent, "field 'recentBtn'", Button.class);
        recentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openRecentEdit(v);
            }
        });
        target.emptyView = Utils.findRequiredView(source, R.id.textView_frag_book_empty, "field 'emptyView'");
        menuView = Utils.findRequiredView(source, R.id.imageButton_frag_book_bar_menu, "method 'showMenu'");
        menuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showMenu(v);
            }
        });
    }

    @Override
    public void unbind() {
        BookFrag target = this.target;
        // unbind may run only once; a second call throws because the target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerLayout = null;
        target.bookBar = null;
        target.recentBtn = null;
        target.emptyView = null;

        recentView.setOnClickListener(null);
        recentView = null;
        menuView.setOnClickListener(null);
        menuView = null;
    }
}
