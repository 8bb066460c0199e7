/*
 * Binds the text-length view of EditFloatComp and sends its clicks to showCharFilterConfig, so
 * that one view is both a field and a click target.
 */
package core.writer.activity.edit.bar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import core.writer.R;

public class EditFloatComp_ViewBinding implements Unbinder {
    public View lengthClickView;

    public EditFloatComp_ViewBinding(final EditFloatComp target, View source) {
        View view = Utils.findRequiredView(source, R.id.textView_edit_float_textLength, "field 'lengthView' and method 'showCharFilterConfig'");
        target.lengthView = Utils.castView(view,  R.id.textView_edit_float_textLength, "field 'lengthView'",  TextView.class);
        // Kept separately so unbind can remove the listener.
        lengthClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.showCharFilterConfig();
            }
        });
    }

    @Override
    public void unbind() {
        // Only the click listener is cleared here; target.lengthView is left assigned.
        lengthClickView.setOnClickListener(null);
        lengthClickView = null;
    }
}
