/*
 * An entry built from the settings icon and title ids. Its descriptor is the settings field, which
 * is null until assigned, and its execute does nothing.
 */
package unnamed;

import kotlin.Unit;

public final class SettingsItem extends BaseEntry {
   public FeatureKey settings;

   public SettingsItem() {
      super(DrawableIds2.settingsIcon, ResourceIds10.settingsTitle);
   }

   @Override
   public FeatureKey createDescriptor() {
      return this.settings;
   }

   @Override
   public void execute(ExplorerFragment explorer, kotlin.jvm.functions.Function1<? super ToolbarItemBase, Unit> extractor) {
      // This entry has no action of its own.
   }
}
