/*
 * Applies a check-mark drawable and its tint to a CheckedTextView, first from XML attributes and
 * later from setter calls. loadFromAttributes picks the check mark and forwards any tint
 * attributes to CheckedTextViewCompat, while the setters record a tint list or mode, mark it as
 * set and reapply it. applyCheckMarkTint reads the view's current check mark, so it only has an
 * effect once a drawable is present. The has-flags keep tint properties that were never set from
 * overriding the drawable's own.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import androidx.core.view.ViewCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CheckedTextViewCompat;

public class CheckedTextViewHelper {
   /**
    * Toggle used by applyCheckMarkTintGuarded so that the tint is applied on every other call.
    */
   public boolean updating;
   public ColorStateList checkMarkTintList;
   public PorterDuff.Mode checkMarkTintMode;
   /**
    * Only the setters set these flags, and the flags alone decide whether the list or the mode is
    * applied, so a tint list deliberately set to null still counts as set.
    */
   public boolean hasCheckMarkTint;
   public boolean hasCheckMarkTintMode;
   public final CheckedTextView view;

   public CheckedTextViewHelper(CheckedTextView view) {
      this.checkMarkTintList = null;
      this.checkMarkTintMode = null;
      this.hasCheckMarkTint = false;
      this.hasCheckMarkTintMode = false;
      this.view = view;
   }

   /**
    * Reads the CheckedTextView styleable and saves the attribute data on the view. The reader is
    * recycled in finally, even when a drawable or tint call throws.
    */
   public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
      AttributeReader reader = AttributeReader.obtainStyledRange(this.view.getContext(), attrs, ResourceIds23.CheckedTextView, defStyleAttr, 0);
      View hostView = this.view;
      ViewCompat.saveAttributeDataForStyleable(hostView, hostView.getContext(), ResourceIds23.CheckedTextView, attrs, reader.getTypedArray(), defStyleAttr, 0);

      try {
         checkMark: {
            // A compat check mark wins: a successful load leaves the labelled block. A resource id
            // of 0 or a NotFoundException falls through to the platform attribute below.
            if (reader.hasValue(ResourceIds23.CheckedTextView_checkMarkCompat)) {
               int checkMarkResource = reader.getResourceId(ResourceIds23.CheckedTextView_checkMarkCompat, 0);
               if (checkMarkResource != 0) {
                  try {
                     this.view.setCheckMarkDrawable(ResourceCompat.getDrawable(this.view.getContext(), checkMarkResource));
                     break checkMark;
                  } catch (Resources.NotFoundException ignored) {
                  }
               }
            }

            // Fall back to the platform check mark when the compat one is missing or can't be loaded
            if (reader.hasValue(ResourceIds23.CheckedTextView_android_checkMark)) {
               int checkMarkResource = reader.getResourceId(ResourceIds23.CheckedTextView_android_checkMark, 0);
               if (checkMarkResource != 0) {
                  this.view.setCheckMarkDrawable(ResourceCompat.getDrawable(this.view.getContext(), checkMarkResource));
               }
            }
         }

         if (reader.hasValue(ResourceIds23.CheckedTextView_checkMarkTint)) {
            CheckedTextViewCompat.setCheckMarkTintList(this.view, reader.getColorStateList(ResourceIds23.CheckedTextView_checkMarkTint));
         }

         if (reader.hasValue(ResourceIds23.CheckedTextView_checkMarkTintMode)) {
            // The mode int, which is -1 when the attribute is read without a value, is converted
            // by parseTintMode with null as its fallback argument.
            CheckedTextViewCompat.setCheckMarkTintMode(this.view, ColorStateListCompat.parseTintMode(reader.getInt(ResourceIds23.CheckedTextView_checkMarkTintMode, -1), null));
         }
      } finally {
         reader.recycle();
      }
   }

   /**
    * Alternates on each call: the first call sets updating and applies the tint, the second only
    * clears the flag, the third applies again, and so on.
    */
   public void applyCheckMarkTintGuarded() {
      if (this.updating) {
         this.updating = false;
      } else {
         this.updating = true;
         this.applyCheckMarkTint();
      }

   }

   public void applyCheckMarkTint() {
      Drawable checkMarkDrawable = CheckedTextViewCompat.getCheckMarkDrawable(this.view);
      if (checkMarkDrawable != null && (this.hasCheckMarkTint || this.hasCheckMarkTintMode)) {
         // Wrapping and then mutating gives this view its own drawable state, so tinting does not
         // change other users of the same drawable.
         checkMarkDrawable = DrawableCompat.wrap(checkMarkDrawable).mutate();
         if (this.hasCheckMarkTint) {
            DrawableCompat.setTintList(checkMarkDrawable, this.checkMarkTintList);
         }

         if (this.hasCheckMarkTintMode) {
            DrawableCompat.setTintMode(checkMarkDrawable, this.checkMarkTintMode);
         }

         // A stateful drawable is given the view's current drawable state at once, so the tint
         // colour for that state shows without waiting for a state change.
         if (checkMarkDrawable.isStateful()) {
            checkMarkDrawable.setState(this.view.getDrawableState());
         }

         // Setting the wrapped drawable back on the view makes later getCheckMarkDrawable calls
         // return the tinted copy.
         this.view.setCheckMarkDrawable(checkMarkDrawable);
      }

   }

   public void setCheckMarkTintList(ColorStateList tint) {
      this.checkMarkTintList = tint;
      this.hasCheckMarkTint = true;
      this.applyCheckMarkTint();
   }

   public ColorStateList getCheckMarkTintList() {
      return this.checkMarkTintList;
   }

   public void setCheckMarkTintMode(PorterDuff.Mode tintMode) {
      this.checkMarkTintMode = tintMode;
      this.hasCheckMarkTintMode = true;
      this.applyCheckMarkTint();
   }

   public PorterDuff.Mode getCheckMarkTintMode() {
      return this.checkMarkTintMode;
   }
}
