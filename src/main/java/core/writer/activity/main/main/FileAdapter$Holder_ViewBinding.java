/*
 * Fills the view fields of a FileAdapter.Holder from one list-item layout by id, each lookup
 * required and every field except menuBtn cast to its widget type. No listeners are attached, so
 * unbind only clears the stored target and throws IllegalStateException when it was already
 * cleared.
 */
package core.writer.activity.main.main;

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
        // menuBtn is declared as a plain View, so it is looked up without a cast.
        target.menuBtn = Utils.findRequiredView(source, R.id.imageButton_frag_file_fileList_item_menu, "field 'menuBtn'");
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox_frag_file_fileList_item_check, "field 'checkBox'", CheckBox.class);

    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("no target to unbind");

        target = null;
    }
}
