/*
 * Binds CoverFun's cover image and app bar views from the root view and wires the cover image's
 * tap and long press to chooseCover and showCoverOperations. unbind clears both fields and both
 * listeners once.
 */
package core.writer.activity.novel;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import core.writer.R;

public class CoverFun_ViewBinding implements Unbinder {
  private CoverFun target;

  private View coverView;

  public CoverFun_ViewBinding(final CoverFun target, View view) {
    this.target = target;

    // The cover image is a field and also the source of both gestures, so it is found once and
    // kept as coverView for unbind.
    View view1 = Utils.findRequiredView(view, R.id.imageView_novel_cover, "field 'coverImgView', method 'chooseCover', and method 'showCoverOperations'");
    target.coverImgView = Utils.castView(view1, R.id.imageView_novel_cover, "field 'coverImgView'", ImageView.class);
    coverView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCover();
      }
    });
    view1.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The long-press handler's return value decides whether the press is consumed;
        // showCoverOperations returns true.
        return target.showCoverOperations();
      }
    });
    target.bgView = Utils.findRequiredView(view, R.id.appBarLayout_novel, "field 'bgView'");
  }

  @Override
  public void unbind() {
    CoverFun target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImgView = null;
    target.bgView = null;

    this.coverView.setOnClickListener(null);
    // Both listeners set on this view are removed before the reference is dropped.
    this.coverView.setOnLongClickListener(null);
    this.coverView = null;
  }
}
