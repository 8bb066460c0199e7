/*
 * Connects EditMenuDlgFrag to its layout: the constructor looks up the card and the grid by id and
 * stores them in the fragment's fields, then puts debounced click listeners on four buttons that
 * call setFullScreen, showInfo, share and showBackup. The button views are kept so that unbind can
 * detach their listeners and drop every reference.
 */
package core.writer.activity.edit.fun;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import core.writer.R;

public class EditMenuDlgFrag_ViewBinding implements Unbinder {
  private EditMenuDlgFrag target;

  private View fullScreenView;

  private View infoView;

  private View shareView;

  private View backupView;

  public EditMenuDlgFrag_ViewBinding(final EditMenuDlgFrag target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent or the view has another type; the quoted text
    // names the field or method in that error.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView_dlg_editMenu, "field 'cardView'", CardView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_dlg_editMenu, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageButton_dlg_editMenu_fullscreen, "method 'setFullScreen'");
    fullScreenView = view;
    // The debouncing listener ignores extra clicks until its re-enable runs, so a quick double tap
    // does not run an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setFullScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_dlg_editMenu_info, "method 'showInfo'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_dlg_editMenu_fun_share, "method 'share'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButton_dlg_editMenu_backup, "method 'showBackup'");
    backupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showBackup();
      }
    });
  }

  @Override
  public void unbind() {
    EditMenuDlgFrag target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.recyclerView = null;

    fullScreenView.setOnClickListener(null);
    fullScreenView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backupView.setOnClickListener(null);
    backupView = null;
  }
}
