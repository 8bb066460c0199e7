/*
 * Settings entry for choosing the image compressor kept in MmkvConfigStore's import settings.
 * Selecting the entry opens a single-choice dialog listing every ImageCompressor; picking one
 * stores it through onEncodingSelected, and refreshState then shows the stored compressor's name
 * as the summary.
 */
package unnamed;

import core.writer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemPickerPage extends BaseCheckBoxPreferenceFragment {
   public final int titleResId;

   public ItemPickerPage() {
      this.titleResId = R.string.imageFormatOption;
   }

   /**
    * Returns Unit so it can serve as the dialog's Kotlin callback; the refresh makes the summary
    * match the value just stored.
    */
   public static Unit onEncodingSelected(ItemPickerPage page, ImageCompressor encoding) {
      MmkvConfigStore.getImportValue().setImgCompressor(encoding);
      page.refreshState();
      return Unit.INSTANCE;
   }

   @Override
   public int getPreferenceResId() {
      return this.titleResId;
   }

   @Override
   public void refreshState() {
      super.refreshState();
      this.setSummary(MmkvConfigStore.getImportValue().getImgCompressor().toString());
   }

   @Override
   public void onPreferenceSelected() {
      super.onPreferenceSelected();
      // The currently stored compressor is passed as the preselected choice, and each choice runs
      // onEncodingSelected with this page.
      DialogBuilder.setEnumChoiceDefaults(new DialogBuilder(Integer.valueOf(R.string.imageFormatOption),
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, -2, 3, null),
            ImageCompressor.Companion.getAll(), MmkvConfigStore.getImportValue().getImgCompressor(), false, false,
            (Function1<ImageCompressor, Unit>) encoding -> onEncodingSelected(this, encoding), 12, null).showOrNull(this.getActivity());
   }
}
