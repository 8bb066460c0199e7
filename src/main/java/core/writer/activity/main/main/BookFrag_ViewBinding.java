/*
 * Binds BookFrag's view fields and click handlers to views found by id in the inflated layout, and
 * undoes both in unbind. The constructor looks up each required view, keeps the two clickable
 * views so unbind can detach their listeners, and routes debounced clicks to openRecentEdit and
 * showMenu. unbind works once: a second call finds target null and throws IllegalStateException.
 */
package core.writer.activity.main.main;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import core.writer.R;

public class BookFrag_ViewBinding implements Unbinder {
    private BookFrag target;

    private View recentBtnView;
    private View menuBtnView;

    public BookFrag_ViewBinding(final BookFrag target, View source) {
        this.target = target;

        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.viewGroup_frag_book_container, "field 'containerLayout'", FrameLayout.class);
        target.bookBar = Utils.findRequiredView(source, R.id.bookBar_frag_book_bar, "field 'bookBar'");
        // The recent button is both a field and a click target, so one lookup feeds the cast and
        // the listener.
        View view = Utils.findRequiredView(source, R.id.button_frag_book_bar_recent, "field 'recentBtn' and method 'openRecentEdit'");
        target.recentBtn = Utils.castView(view, R.id.button_frag_book_bar_recent, "field 'recentBtn'", Button.class);
        recentBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openRecentEdit(view);
            }
        });

        target.emptyView = Utils.findRequiredView(source, R.id.textView_frag_book_empty, "field 'emptyView'");


        // The menu button has no field in BookFrag; only its view is kept, in menuBtnView, for
        // removing the listener later.
        view = Utils.findRequiredView(source, R.id.imageButton_frag_book_bar_menu, "method 'showMenu'");
        menuBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showMenu(view);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("no target to unbind");

        // Listeners are removed before the references are dropped so the views no longer call into
        // the released fragment.
        recentBtnView.setOnClickListener(null);
        recentBtnView = null;
        menuBtnView.setOnClickListener(null);
        menuBtnView = null;

        target.containerLayout = null;
        target.bookBar = null;
        target.recentBtn = null;
        target.emptyView = null;

        target = null;
    }
}
