/*
 * Assigns container from Utils.c for the source view and container id; unbind is empty, so the
 * field keeps its view.
 */
package core.writer.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class FiveStarsActivity_ViewBinding implements Unbinder {
  public FiveStarsActivity_ViewBinding(FiveStarsActivity target, View source) {
    target.container = Utils.c(source, R.id.viewGroup_fiveStar_container, "field 'container'", ViewGroup.class);
  }

  @Override
  public void unbind() {
  }
}
