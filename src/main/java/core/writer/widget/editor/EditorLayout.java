/*
 * Provides a vertical editor container whose title TextView and EditorText child are looked up by
 * id through the ViewFinder defaults. Each getter reads its binding, passing the matching entry of
 * the static properties array, which holds titleTxt at index 0 and editorText at index 1.
 */
package core.writer.widget.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.LazyView;
import unnamed.ResourceIds12;
import unnamed.ViewFinder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class EditorLayout extends LinearLayout implements ViewFinder {
   /**
    * Created during construction through lazyView; getTitleTxt and getEditorText read these
    * bindings with the property entry at the same index.
    */
   public final LazyView titleTxtBinding = this.lazyView(ResourceIds12.editorTitle);
   public final LazyView editorTextBinding = this.lazyView(ResourceIds12.editorText);
   public static final KProperty[] properties;

   public EditorLayout(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }

   public EditorLayout(Context context, AttributeSet attrs) {
      // Mask 4 marks only defStyle as defaulted, so attrs is kept and defStyle becomes 0.
      this(context, attrs, 0, 4, null);
   }

   // Bits of mask mark the arguments that take their default value
   public EditorLayout(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
      // Mask 6 gives null attrs and defStyle 0, while mask 0 keeps both values as passed.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
   }

   public final EditorText getEditorText() {
      return (EditorText)this.editorTextBinding.getValue(this, properties[1]);
   }

   public final TextView getTitleTxt() {
      return (TextView)this.titleTxtBinding.getValue(this, properties[0]);
   }

   @Override
   public <T extends View> LazyView<T> lazyView(int id) {
      return ViewFinder.super.lazyView(id);
   }

   @Override
   public <T extends View> T findView(int id) {
      return ViewFinder.super.findView(id);
   }

   static {
      // The order must match the indices used by the getters; swapping the entries would hand each
      // binding the other property's metadata.
      properties = new KProperty[]{new PropertyReference1Impl(EditorLayout.class, "titleTxt", "getTitleTxt()Landroid/widget/TextView;", 0), new PropertyReference1Impl(EditorLayout.class, "editorText", "getEditorText()Lcore/writer/widget/editor/EditorText;", 0)};
   }
}
