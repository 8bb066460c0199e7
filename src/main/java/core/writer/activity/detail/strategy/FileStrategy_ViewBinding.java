/*
 * Binds FileStrategy's recyclerView to the recyclerView_detail view inside the source, failing if
 * that view is absent or of another type. unbind clears the field, and calling it a second time
 * throws IllegalStateException.
 */
package core.writer.activity.detail.strategy;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class FileStrategy_ViewBinding implements Unbinder {
  private FileStrategy target;

  public FileStrategy_ViewBinding(FileStrategy target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_detail, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FileStrategy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
