/*
 * Finds the empty-list ViewStub in the fragment's view by id and assigns it to the fragment's
 * emptyStub field; unbind clears that field. The stub is required, so a layout without it fails
 * while binding.
 */
package core.writer.activity.novel.tab;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class DirFrag_ViewBinding implements Unbinder {
  private DirFrag target;

  public DirFrag_ViewBinding(DirFrag target, View source) {
    this.target = target;

    target.emptyStub = Utils.findRequiredViewAsType(source, R.id.viewStub_frag_dir, "field 'emptyStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    DirFrag target = this.target;
    // Calling unbind twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyStub = null;
  }
}
