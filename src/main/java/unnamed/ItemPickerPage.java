package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemPickerPage extends BaseCheckBoxPreferenceFragment {
   public final int titleResId;

   public ItemPickerPage() {
      this.titleResId = R.string.encoding_scheme;
   }

   public static Unit onEncodingSelected(ItemPickerPage page, ImageCompressor encoding) {
      // Saves first, then re-runs onResume so the summary shows the new value.
      MmkvConfigStore.getImportValue().save(encoding);
      page.onResume();
      return Unit.INSTANCE;
   }

   @Override
   public int getTitleRes() {
      return this.titleResId;
   }

   @Override
   public void onResume() {
      super.onResume();
      // The summary always reflects the stored value, refreshed on every resume.
      this.setSummary(MmkvConfigStore.getImportValue().getValue().toString());
   }

   @Override
   public void onPreferenceClick() {
      super.onPreferenceClick();
      // The choice dialog preselects the stored value. Picking an item saves it and refreshes the
      // summary.
      DialogBuilder.setEnumChoice$default(new DialogBuilder(Integer.valueOf(R.string.pcm_encoding),
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, -2, 3, null),
            ImageCompressor.Companion.getAll(), MmkvConfigStore.getImportValue().getValue(), false, false,
            (Function1<ImageCompressor, Unit>) encoding -> onEncodingSelected(this, encoding), 12, null).showOrNull(this.getActivity());
   }
}
