/*
 * Fills a header component's fields from the inflated book layout. It looks up the outer
 * coordinator layout, the collapsing toolbar, the app bar and the two info text views by id, and
 * casts each one to the field's type. A missing view or a wrong type makes Butter Knife throw,
 * with the description string naming the failed field.
 */
package core.writer.activity.book;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import core.writer.R;

import butterknife.internal.Utils;

public class BookHeaderComp_ViewBinding implements Unbinder {
    public BookHeaderComp_ViewBinding(BookHeaderComp target, View source) {
        target.topContainer = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout_book, "field 'topContainer'", ViewGroup.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout_book, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        // This id is also bound as bgView by the cover binding, so the header and cover components
        // share the app bar.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout_book, "field 'appBarLayout'", AppBarLayout.class);
        target.dataTxtView = Utils.findRequiredViewAsType(source, R.id.textView_book_info_data, "field 'dataTxtView'", TextView.class);
        target.introTxtView = Utils.findRequiredViewAsType(source, R.id.textView_book_info_intro, "field 'introTxtView'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
