/*
 * Binds FindFun's container, search icon and two edit texts, and attaches debounced click
 * listeners. The top-bar search icon and the close button both call toggle; the find-next button
 * calls findNext and the replace button calls replaceAll. Each listened view is kept in its own
 * field so unbind can remove its listener after nulling the target's fields. A second unbind
 * throws IllegalStateException.
 */
package core.writer.activity.edit.bar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import core.writer.R;

public class FindFun_ViewBinding implements Unbinder {
  private FindFun target;

  private View iconView;
  private View closeView;
  private View findNextView;
  private View replaceView;

  public FindFun_ViewBinding(FindFun target, View source) {
    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.view_edit_find, "field 'container'");

    View view;
    view = Utils.findRequiredView(source, R.id.imageButton_edit_topBar_search, "field 'iconBtn' and method 'toggle'");
    target.iconBtn = Utils.castView(                view, R.id.imageButton_edit_topBar_search, "field 'iconBtn'", ImageButton.class);
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggle();
      }
    });

    // The edit texts get no listeners; FindFun reads their text only when findNext or replaceAll
    // runs.
    target.findEditTxt = Utils.findRequiredViewAsType(source, R.id.editText_edit_find_keyWord, "field 'findEditTxt'", EditText.class);
    target.replaceEditTxt = Utils.findRequiredViewAsType(source, R.id.editText_edit_find_replacement, "field 'replaceEditTxt'", EditText.class);

    // The close button has no field in FindFun; it is looked up only to attach toggle, so it flips
    // the find bar just as the search icon does.
    view = Utils.findRequiredView(source, R.id.imageButton_edit_find_close, "method 'toggle'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggle();
      }
    });

    view = Utils.findRequiredView(source, R.id.button_edit_find_findNext, "method 'findNext'");
    findNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findNext();
      }
    });

    view = Utils.findRequiredView(source, R.id.button_edit_find_doReplace, "method 'replaceAll'");
    replaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replaceAll();
      }
    });
  }

  @Override
  public void unbind() {
    FindFun target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.iconBtn = null;
    target.findEditTxt = null;
    target.replaceEditTxt = null;

    iconView.setOnClickListener(null);
    iconView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    findNextView.setOnClickListener(null);
    findNextView = null;
    replaceView.setOnClickListener(null);
    replaceView = null;
  }
}
