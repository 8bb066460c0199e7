/*
 * Looks up the spinner and the name field in the dialog's view by id and stores them in the
 * dialog's package-visible fields; unbind clears them again. Both views are required, so a layout
 * missing either id fails while binding rather than later.
 */
package core.writer.activity.novel.tab;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class CreateChapterDlgFrag_ViewBinding implements Unbinder {
  private CreateChapterDlgFrag target;

  public CreateChapterDlgFrag_ViewBinding(CreateChapterDlgFrag target, View source) {
    this.target = target;

    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner_dlg_createChapter, "field 'spinner'", Spinner.class);
    target.nameEditTxt = Utils.findRequiredViewAsType(source, R.id.editText_dlg_createChapter, "field 'nameEditTxt'", EditText.class);
  }

  @Override
  public void unbind() {
    CreateChapterDlgFrag target = this.target;
    // A second unbind throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.nameEditTxt = null;
  }
}
