/*
 * Assigns the seek bar, the two style checkboxes and the font list from FontPanelFrag's layout to
 * its fields by id. It keeps the target so that unbind can later clear those fields.
 */
package core.writer.activity.edit.nav;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class FontPanelFrag_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbound, which also marks the binding as already unbound.
   */
  private FontPanelFrag target;
  public FontPanelFrag_ViewBinding(FontPanelFrag target, View source) {
    this.target = target;
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar_frag_fun_font, "field 'seekBar'", SeekBar.class);
    target.boldCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox_frag_fun_font_bold, "field 'boldCheckBox'", CheckBox.class);
    target.italicCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox_frag_fun_font_italic, "field 'italicCheckBox'", CheckBox.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView_frag_fun_font, "field 'listView'", ListView.class);
  }

  /**
   * Clears the bound fields so they no longer keep their view references.
   */
  @Override
  public void unbind() {
    // The field is copied to a local and then nulled first, so a second unbind call returns at
    // once instead of touching the fragment again.
    FontPanelFrag target = this.target;
    if (target == null) return;
    this.target = null;

    target.seekBar = null;
    target.boldCheckBox = null;
    target.italicCheckBox = null;
    target.listView = null;
  }
}
