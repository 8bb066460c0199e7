/*
 * Butter Knife binding that looks up the toolbar and preview editor of PreviewFontDlgFrag by id
 * and assigns them to its fields.
 */
package core.writer.activity.dlg;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class PreviewFontDlgFrag_ViewBinding implements Unbinder {
  public PreviewFontDlgFrag_ViewBinding(PreviewFontDlgFrag target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Throws if either view is missing or of the wrong type, naming the field.
    target.contentEditTxt = Utils.findRequiredViewAsType(source, R.id.editText_dlg_font, "field 'contentEditTxt'", EditText.class);
  }

  @Override
  public void unbind() {
  }
}
