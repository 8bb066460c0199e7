/*
 * Looks up EditorFun's title, editor, scroll view, seek bar and editor container by id and stores
 * them in its fields; each lookup throws when the id is absent or the view has another type.
 * unbind sets all five fields to null, and calling it a second time throws IllegalStateException.
 */
package core.writer.activity.edit.fun;

import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class EditorFun_ViewBinding implements Unbinder {
  private EditorFun target;

  public EditorFun_ViewBinding(EditorFun target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.textView_edit_title, "field 'titleTxt'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText_edit_content, "field 'editText'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView_edit_content, "field 'scrollView'", NestedScrollView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar_edit_content_scrollThumb, "field 'seekBar'", SeekBar.class);
    target.editorContainer = Utils.findRequiredViewAsType(source, R.id.viewGroup_edit_content_editorContainer, "field 'editorContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    EditorFun target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.editText = null;
    target.scrollView = null;
    target.seekBar = null;
    target.editorContainer = null;
  }
}
