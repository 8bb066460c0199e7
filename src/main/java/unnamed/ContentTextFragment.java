/*
 * Fragment that shows a note's content in a TextView and keeps the text size in sp across saved
 * state. onAttached resets the size to 14 sp. onDetached puts the note's text in the view and
 * shows a toast when the text is empty. saveStateTo writes the size under
 * "content_txt_ori_text_sp", and onRestoreState either reapplies that saved size or, with no saved
 * value, reads the view's current size back as the new original.
 */
package unnamed;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ContentTextFragment extends BindingFragment implements LifecycleCallbacks {
   public static final ContentTextFragment.Companion Companion = new ContentTextFragment.Companion((DefaultConstructorMarker)null);
   public final LazyView contentTxt$delegate = ViewBinder2.bindDefault(this, ActionIds.z8, null, 2, null);

   public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(ContentTextFragment.class, "contentTxt", "getContentTxt()Landroid/widget/TextView;", 0)};
   /**
    * Size in sp, not px; it is what gets saved and restored.
    */
   public float originalTextSizeSp = 14.0F;

   public final TextView getContentTxt() {
      // The view is found lazily by the delegate on first access, through the single property
      // reference in $$delegatedProperties.
      return (TextView)this.contentTxt$delegate.getValue(this, $$delegatedProperties[0]);
   }

   @Override
   public void onRestoreState(Bundle savedInstanceState) {
      super.onRestoreState(savedInstanceState);
      if (savedInstanceState != null && savedInstanceState.containsKey("content_txt_ori_text_sp")) {
         this.originalTextSizeSp = savedInstanceState.getFloat("content_txt_ori_text_sp");
         // A saved size of zero or below is stored but not applied, so the view keeps its current
         // size.
         if (this.originalTextSizeSp > 0.0F) {
            this.getContentTxt().setTextSize(TypedValue.COMPLEX_UNIT_SP, this.originalTextSizeSp);
         }
      } else {
         // current size converted from px to sp
         this.originalTextSizeSp = this.getContentTxt().getTextSize() / DisplayProperties.Companion.getOrCreate().getScaledDensity();
      }

   }

   @Override
   public void saveStateTo(Bundle outState) {
      super.saveStateTo(outState);
      outState.putFloat("content_txt_ori_text_sp", this.originalTextSizeSp);
   }

   @Override
   public void onReset() {
      LifecycleCallbacks.super.onReset();
   }

   @Override
   public void onAttached(ConvertData note) {
      LifecycleCallbacks.super.onAttached(note);
      // Each attach starts again from the default size, dropping any size restored earlier.
      this.originalTextSizeSp = 14.0F;
      this.getContentTxt().setTextSize(TypedValue.COMPLEX_UNIT_SP, this.originalTextSizeSp);
   }

   @Override
   public void onDetached(ConvertData note) {
      LifecycleCallbacks.super.onDetached(note);
      this.getContentTxt().setText(note.getContent());
      // The length is read after setText, so a null or empty content leads to the toast.
      if (this.getContentTxt().length() == 0) {
         ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.n0, null, 0, 6, null);
      }

   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }
   }
}
