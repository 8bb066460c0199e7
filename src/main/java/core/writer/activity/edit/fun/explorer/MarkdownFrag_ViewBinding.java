/*
 * Binds markdownView to the required view with id markdownView_frag_markdown and clears that field
 * on unbind. A second unbind finds target null and does nothing.
 */
package core.writer.activity.edit.fun.explorer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mittsu.markedview.MarkedView;

import core.writer.R;

public class MarkdownFrag_ViewBinding implements Unbinder {
    private MarkdownFrag target;

    public MarkdownFrag_ViewBinding(MarkdownFrag target, View source) {
        this.target = target;

        target.markdownView = Utils.findRequiredViewAsType(source, R.id.markdownView_frag_markdown, "field 'markdownView'", MarkedView.class);
    }

    @Override
    public void unbind() {
        MarkdownFrag target = this.target;
        this.target = null;
        if (target != null) target.markdownView = null;
    }
}
