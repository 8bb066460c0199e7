/*
 * Binds SearchDlgFrag's views from the inflated layout by resource id and routes the clear
 * button's clicks to clearSearch. unbind clears those fields and the click listener. A second
 * unbind call returns quietly.
 */
package core.writer.activity.dlg.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import core.writer.R;

public class SearchDlgFrag_ViewBinding implements Unbinder {
    private SearchDlgFrag target;

    public View clearBtnView;

    public SearchDlgFrag_ViewBinding(final SearchDlgFrag target, View source) {
        this.target = target;
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText_dlg_search, "field 'editText'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.imageButton_dlg_search_clear, "field 'clearBtn' and method 'clearSearch'");
        target.clearBtn = Utils.castView(view,  R.id.imageButton_dlg_search_clear, "field 'clearBtn'",  ImageButton.class);
        // The clear button is kept here so unbind can detach its listener after the target's field
        // is nulled.
        clearBtnView = view;
        // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clearSearch();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_dlg_search, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.textView_dlg_search_empty, "field 'emptyView'");
        target.closeBtn = Utils.findRequiredView(source, R.id.imageButton_dlg_search_dismiss, "field 'closeBtn'");
    }

    @Override
    public void unbind() {
        SearchDlgFrag target = this.target;
        // A repeat unbind finds target already null and returns without touching the views.
        if (target == null) return;
        this.target = null;
        target.editText = null;
        target.clearBtn = null;
        target.recyclerView = null;
        target.emptyView = null;
        target.closeBtn = null;
        clearBtnView.setOnClickListener(null);
        clearBtnView = null;
    }
}
