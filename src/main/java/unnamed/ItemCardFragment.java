/*
 * Card page for one model item. bindViews sets the connection type icon and the non-empty name and
 * alias, and wires the edit icon with a debounced click that calls the model's onEditClick.
 * refresh binds again. loadContent navigates to the model's target when the connection config has
 * a backup mode.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemCardFragment extends PageViewFragment implements View.OnClickListener {

   @Override public int getLayoutRes() {
      return layoutId;
   }

   public final int layoutId = AppResourceIds.itemCardLayout;

   @Override public void onClick(View view) {
      this.getModel().onEditClick();
   }

   @Override
   public void bindViews() {
      super.bindViews();
      ImageView imgType = (ImageView)this.getPageView().findViewById(ResourceIds12.imgType);
      ConnectionType connectionType = this.getModel().getConnectionType();
      ImageStateHelper.bindIcon(connectionType, imgType, false, 2, null);
      CharSequence name = this.getModel().getName();
      // A null or empty name leaves the text view unchanged, so a rebind does not clear an earlier
      // name. The alias below follows the same rule.
      if (name != null && name.length() != 0) {
         TextView txtName = (TextView)this.getPageView().findViewById(ResourceIds12.txtName);
         txtName.setText(name);
      }

      CharSequence alias = this.getModel().getAlias();
      if (alias != null && alias.length() != 0) {
         TextView txtAlias = (TextView)this.getPageView().findViewById(ResourceIds12.txtAlias);
         txtAlias.setText(alias);
      }

      View ivEdit = this.getPageView().findViewById(ResourceIds12.ivEdit);
      // The fragment itself is the click listener, and onClick forwards to the model.
      ViewExtensionsKt.setDebouncedClick(ivEdit, this, 0L, 2, null);
   }

   @Override
   public void refresh(Object data) {
      super.refresh(data);
      this.rebind();
   }

   @Override
   public void loadContent() {
      super.loadContent();
      BackupMode backupMode = this.getModel().getConnectionType().getConfig().getBackupMode();
      // Without a backup mode, loading ends after the base class work and no navigation happens.
      if (backupMode == null) {
         return;
      } else {
         Router.navigateDefault(this, this.getModel().getTarget(), backupMode, false, 4, null);
      }
   }
}
