/*
 * Preference entry that lets the user pick a chapter number divider mode from a dialog and shows
 * the current mode in its summary. Choosing a mode stores it, refreshes the summary and opens a
 * chapter preview. When the stored sort order counts as chapter number sorting for that mode, the
 * sort order is reset to name ascending. This happens at once if no preview was shown, or after
 * the preview closes. Each reset also shows a dialog about it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Preference entry for choosing the [ChapterNumDividerMode].
 */
public final class SortableListScreen extends BaseCheckBoxPreferenceFragment {
   public final int titleRes;

   @Override
   public int getPreferenceResId() {
      return this.titleRes;
   }

   public SortableListScreen() {
      this.titleRes = StringIds.chapterNumDividerTitle;
   }

   @Override
   public void onPreferenceSelected() {
      super.onPreferenceSelected();
      // Builds a picker over ChapterNumDividerMode with the stored mode as the current value, and
      // sends the chosen mode to onItemSelected.
      DialogBuilder.setEnumItemsDefaults(new DialogBuilder(Integer.valueOf(StringIds.chapterNumDivider), null, null, null, null, null, null, null, null, null, null, null, null,
              null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
              null, null, null, null, -2, 3, null), ChapterNumDividerMode.class, MmkvConfigStore.getConstValue().getChapterDividerMode(), false, false,
              (Function1<ChapterNumDividerMode, Unit>) mode -> onItemSelected(this, mode), 12, null).showOrNull(this.getActivity());
   }

   @Override
   public void refreshState() {
      super.refreshState();
      // The summary is the divider label, a dash, then the mode's string form.
      this.setSummary(LocaleResourceCache.getCurrentResources().getString(StringIds.chapterNumDivider) + " - " + MmkvConfigStore.getConstValue().getChapterDividerMode());
   }

   public final void resetSortOrder() {
      // The sort mode changes before the dialog is built, so it applies even if showOrNull shows
      // nothing.
      MmkvConfigStore.getConstValue().setChapterSortingMode(ChapterSortingMode.NAME_ASC);
      DialogBuilder.setPositiveButtonDefaults(new DialogBuilder(Integer.valueOf(StringIds.sortResetTitle), null, Integer.valueOf(StringIds.sortResetSubtitle), null, null, null, null, null, null, null,
              null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
              null, null, null, null, null, null, null, -6, 3, null), StringIds.sortResetMessage, null, 2, null).showOrNull(this.getActivity());
   }

   public static final Unit onPreviewDismissed(SortableListScreen screen) {
      screen.resetSortOrder();
      return Unit.INSTANCE;
   }

   public static Unit onItemSelected(SortableListScreen screen, ChapterNumDividerMode mode) {
      MmkvConfigStore.getConstValue().setChapterDividerMode(mode);
      screen.refreshState();
      DialogHolder preview = ChapterPreviewHelper.showChapterPreview(mode, screen.getActivity());
      // If the sort order is not tied to this mode, it is left alone; with no preview it is reset
      // now; otherwise the reset waits for dismissal.
      if (!ChapterPreviewHelper.isChapterNumberSorting(mode, MmkvConfigStore.getConstValue().getChapterSortingMode())) {
         return Unit.INSTANCE;
      } else if (preview == null) {
         screen.resetSortOrder();
         return Unit.INSTANCE;
      } else {
         // Reset the sort order once the preview is closed.
         preview.addOnDismissListener(() -> onPreviewDismissed(screen));
         return Unit.INSTANCE;
      }
   }
}
