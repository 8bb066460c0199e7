/*
 * Preference entry that shows the title of MmkvConfigStore's import value. Selecting it opens a
 * dialog listing the ResultEntry values, seeded with the current title. A chosen entry is saved
 * and committed, and then the title is redrawn.
 */
package unnamed;

import kotlin.Unit;

public final class ResultViewModel extends BaseCheckBoxPreferenceFragment {
   /**
    * The value StringIds.I8 is returned as the preference resource id.
    */
   public final int maxItems = StringIds.I8;

   /**
    * Commits before refreshTitle so that the refreshed title reads the saved entry.
    */
   public static Unit handleResult$lambda$1(ResultViewModel fragment, ResultEntry entry) {
      MmkvConfigStore.getImportValue().saveResult(entry);
      MmkvConfigStore.getImportValue().commit();
      fragment.refreshTitle();
      return Unit.INSTANCE;
   }

   @Override
   public int getPreferenceResId() {
      return this.maxItems;
   }

   @Override
   public void onPreferenceSelected() {
      super.onPreferenceSelected();
      // The chosen entry reaches handleResult$lambda$1 through the callback; showOrNull attaches
      // the dialog to the host activity.
      DialogBuilder.setEnumItemsDefaults(new DialogBuilder(Integer.valueOf(StringIds.eb), null, null, null, null, null, null, null, null, null, null, null, null,
              null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
              null, null, null, null, -2, 3, null), ResultEntry.class, MmkvConfigStore.getImportValue().getTitle(), false, false,
              (UnaryFunction<ResultEntry, Unit>) entry -> handleResult$lambda$1(this, entry), 12, null).showOrNull(this.getHostActivity());
   }

   @Override
   public void refreshTitle() {
      super.refreshTitle();
      this.setTitle(MmkvConfigStore.getImportValue().getTitle().toString());
   }
}
