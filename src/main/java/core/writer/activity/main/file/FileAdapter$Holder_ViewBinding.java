/*
 * Fills a FileAdapter.Holder's icon, title, subtitle, menu button and check box from an inflated
 * list row. Each view is looked up by id, and all except the menu button are cast to their widget
 * type. unbind nulls all five fields and throws if it is called again after the target was
 * cleared.
 */
package core.writer.activity.main.file;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class FileAdapter$Holder_ViewBinding implements Unbinder {
  private FileAdapter.Holder target;

  public FileAdapter$Holder_ViewBinding(FileAdapter.Holder target, View source) {
    this.target = target;

    target.iconImg = Utils.findRequiredViewAsType(source, R.id.imageView_frag_file_fileList_item_icon, "field 'iconImg'", ImageView.class);
    target.mainTxt = Utils.findRequiredViewAsType(source, R.id.textView_frag_file_fileList_item_title, "field 'mainTxt'", TextView.class);
    target.subTxt = Utils.findRequiredViewAsType(source, R.id.textView_frag_file_fileList_item_sub, "field 'subTxt'", TextView.class);
    // The menu button is kept as a plain View, matching the Holder field, so no widget type is
    // checked here.
    target.menuBtn = Utils.findRequiredView(source, R.id.imageButton_frag_file_fileList_item_menu, "field 'menuBtn'");
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox_frag_file_fileList_item_check, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    FileAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImg = null;
    target.mainTxt = null;
    target.subTxt = null;
    target.menuBtn = null;
    target.checkBox = null;
  }
}
