/*
 * Finds the panel container and the theme RecyclerView by id and stores them in ThemePanelFrag's
 * fields. The binding keeps no reference to the fragment, so unbind has nothing to clear.
 */
package core.writer.activity.edit.theme;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class ThemePanelFrag_ViewBinding implements Unbinder {
  public ThemePanelFrag_ViewBinding(ThemePanelFrag target, View source) {
    target.container = Utils.findRequiredViewAsType(source, R.id.container_dlg_theme, "field 'container'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_dlg_theme, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
