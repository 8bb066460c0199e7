/*
 * Binds the content tuner's preview text view by id into contentTxt, and Butter Knife throws if
 * the view is missing or is not a TextView.
 */
package core.writer.activity.convert.tuner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import core.writer.R;

import butterknife.internal.Utils;

public class ContentTuner_ViewBinding implements Unbinder {
    public ContentTuner_ViewBinding(ContentTuner target, View source) {
        target.contentTxt = Utils.findRequiredViewAsType(source, R.id.textView_convert_preview_content, "field 'contentTxt'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
