/*
 * Recolors a TextView's cursor and selection handles by reading private fields of TextView and its
 * Editor through reflection, then applying a SRC_IN color filter. Each tint method first calls
 * ensureFieldsLoaded, which looks the fields up once, then reads the view's editor object and
 * tints one drawable: the left handle, the center handle, the right handle or the cursor. Any
 * failure, including a missing field or editor, gives false rather than an exception. wrapInput
 * supplies a SelectionWatcher bound to one AppEditText.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import core.writer.widget.text.AppEditText;

import java.lang.reflect.Field;

public abstract class EditorCursorTinter implements EditorActionHandler2 {
   public Field selectHandleLeft;
   public Field selectHandleRight;
   public Field cursorDrawableResField;
   public Field selectHandleCenter;
   public Field editorField;
   /**
    * Holds Editor's mCursorDrawable field; the cursor's resource id is read through
    * cursorDrawableResField on TextView.
    */
   public Field cursorDrawableRes;
   // Set once the reflective lookups have been attempted.
   public boolean cursorDrawableField;

   public final void ensureFieldsLoaded() {
      if (!this.cursorDrawableField) {
         // The flag is set before the lookups, so a failed lookup is never retried; fields left
         // null make the matching tint methods return false.
         this.cursorDrawableField = true;

         try {
            this.initTextViewFields();
            // Editor is looked up by name because it is not public SDK API.
            this.initCursorFields(Class.forName("android.widget.Editor"));
         } catch (Throwable e) {
         }

      }
   }

   @Override
   public boolean onEditorActionDone(TextView view, int color) {
      view.getClass();
      this.ensureFieldsLoaded();

      try {
         Field editorField = this.editorField;
         Object editor;
         if (editorField != null) {
            editor = editorField.get(view);
         } else {
            editor = null;
         }

         if (editor == null) {
            return false;
         }
         // The done action tints the left selection handle.
         return this.tintDrawable(editor, this.selectHandleLeft, color);
      } catch (Throwable e) {
         return false;
      }
   }

   public void initTextViewFields() {
      this.cursorDrawableResField = ReflectUtils.findDeclaredField(TextView.class, "mCursorDrawableRes");
      this.editorField = ReflectUtils.findDeclaredField(TextView.class, "mEditor");
   }

   @Override
   public boolean onEditorAction(TextView view, int color) {
      view.getClass();
      this.ensureFieldsLoaded();

      try {
         Field editorField = this.editorField;
         Object editor;
         if (editorField != null) {
            editor = editorField.get(view);
         } else {
            editor = null;
         }

         if (editor == null) {
            return false;
         }
         // This action tints the center insertion handle.
         return this.tintDrawable(editor, this.selectHandleCenter, color);
      } catch (Throwable e) {
         return false;
      }
   }

   @Override
   public boolean onEditorActionSearch(TextView view, int color) {
      view.getClass();
      this.ensureFieldsLoaded();

      try {
         Field editorField = this.editorField;
         Object editor;
         if (editorField != null) {
            editor = editorField.get(view);
         } else {
            editor = null;
         }

         if (editor == null) {
            return false;
         }
         // The search action tints the right selection handle.
         return this.tintDrawable(editor, this.selectHandleRight, color);
      } catch (Throwable e) {
         return false;
      }
   }

   @Override
   public SelectionWatcher wrapInput(AppEditText text, SelectionWatcher watcher) {
      text.getClass();
      // A watcher already bound to this view is reused; one bound to another view is reset before
      // a new watcher replaces it.
      if (watcher != null) {
         if (watcher.getEditText() == text) {
            return watcher;
         }

         watcher.reset();
      }

      return new SelectionWatcher(text, this);
   }

   public final boolean tintDrawable(Object editor, Field field, int color) throws IllegalAccessException {
      Object value;
      if (field != null) {
         value = field.get(editor);
      } else {
         value = null;
      }

      // mutate keeps the color filter from reaching other views that share the drawable's state.
      if (value != null && value instanceof Drawable) {
         ((Drawable)value).mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
         return true;
      }
      return false;
   }

   public boolean tintCursor(Object editor, Drawable drawable, int color) throws IllegalAccessException {
      editor.getClass();
      drawable.getClass();
      Field field = this.cursorDrawableRes;
      if (field == null) {
         return false;
      }
      drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
      // The editor's cursor field is replaced by a two-element array holding the same tinted
      // drawable.
      field.set(editor, new Drawable[]{drawable, drawable});
      return true;
   }

   @Override
   public boolean onEditorActionNext(TextView view, int color) {
      view.getClass();
      this.ensureFieldsLoaded();

      try {
         Field editorField = this.editorField;
         Drawable drawable = null;
         Object editor;
         if (editorField != null) {
            editor = editorField.get(view);
         } else {
            editor = null;
         }

         if (editor == null) {
            return false;
         }

         Field resField = this.cursorDrawableResField;
         Integer resId;
         if (resField != null) {
            resId = resField.getInt(view);
         } else {
            resId = null;
         }

         // A resource id of 0 means there is no cursor drawable to tint, so the method falls
         // through to false.
         if (resId != null && resId.intValue() != 0) {
            // The drawable is loaded from the view's resource id and mutated so the filter stays
            // on this copy.
            Drawable loaded = AppCompatResources.getDrawable(view.getContext(), resId);
            if (loaded != null) {
               drawable = loaded.mutate();
            }

            if (drawable == null) {
               return false;
            }
            return this.tintCursor(editor, drawable, color);
         }
      } catch (Throwable e) {
      }

      return false;
   }

   public void initCursorFields(Class<?> editorClass) {
      editorClass.getClass();
      this.cursorDrawableRes = ReflectUtils.findDeclaredField(editorClass, "mCursorDrawable");
      this.selectHandleLeft = ReflectUtils.findDeclaredField(editorClass, "mSelectHandleLeft");
      this.selectHandleRight = ReflectUtils.findDeclaredField(editorClass, "mSelectHandleRight");
      this.selectHandleCenter = ReflectUtils.findDeclaredField(editorClass, "mSelectHandleCenter");
   }
}
