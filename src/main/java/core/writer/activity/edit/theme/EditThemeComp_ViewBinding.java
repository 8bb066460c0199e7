/*
 * Finds the top bar container and the editor pager container by id and stores them as ViewGroups
 * on EditThemeComp. The binding keeps no reference to the target, and unbind does nothing.
 */
package core.writer.activity.edit.theme;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class EditThemeComp_ViewBinding implements Unbinder {
  public EditThemeComp_ViewBinding(EditThemeComp target, View source) {
    target.topBarContainer = Utils.findRequiredViewAsType(source, R.id.container_edit_topbar, "field 'topBarContainer'", ViewGroup.class);
    target.editorContainer = Utils.findRequiredViewAsType(source, R.id.container_edit_pager_editor, "field 'editorContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
  }
}
