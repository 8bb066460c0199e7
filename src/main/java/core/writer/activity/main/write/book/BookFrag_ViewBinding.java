/*
 * Binds BookFrag's container, book bar, recent button, empty view and create button from the
 * source layout. The recent button and the create button are each looked up once, cast to their
 * field types and given debouncing click listeners that call openRecentEdit and createBook. Both
 * views are kept so unbind can remove those listeners and drop the references.
 */
package core.writer.activity.main.write.book;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;

import core.writer.R;

public class BookFrag_ViewBinding implements Unbinder {
  public View recentButtonView;
  public View createBookButtonView;

  public BookFrag_ViewBinding(final BookFrag target, View source) {
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.viewGroup_frag_book_container, "field 'containerLayout'", FrameLayout.class);
    target.bookBar = Utils.findRequiredView(source, R.id.bookBar_frag_book_bar, "field 'bookBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.button_frag_book_bar_recent, "field 'recentBtn' and method 'openRecentEdit'");
    target.recentBtn = Utils.castView(view, R.id.button_frag_book_bar_recent, "field 'recentBtn'", Button.class);
    recentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so openRecentEdit can read the RecentEdit that
        // showRecentEdit stored on its tag.
        target.openRecentEdit(p0);
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.textView_frag_book_empty, "field 'emptyView'");
    view = Utils.findRequiredView(source, R.id.floatingActionMenu_frag_book, "field 'bookCreateBtn' and method 'createBook'");
    target.bookCreateBtn = Utils.castView(view, R.id.floatingActionMenu_frag_book, "field 'bookCreateBtn'", FloatingActionButton.class);
    createBookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createBook();
      }
    });
  }

  @Override
  public void unbind() {
    // Only the click listeners are removed here; the fields assigned on BookFrag keep their views.
    recentButtonView.setOnClickListener(null);
    recentButtonView = null;
    createBookButtonView.setOnClickListener(null);
    createBookButtonView = null;
  }
}
