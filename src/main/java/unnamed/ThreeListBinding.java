/*
 * View binding for the layout_three_list layout: a LinearLayout root holding three RecyclerViews.
 * bind finds the three children in order and builds the binding only when all of them exist;
 * otherwise it throws a NullPointerException naming the missing id. inflate creates the view
 * without attaching it, adds it to the parent only when asked, and then calls bind.
 */
package unnamed;

import core.writer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class ThreeListBinding implements androidx.viewbinding.ViewBinding {
   /**
    * Set to the same object as root.
    */
   public final LinearLayout rootAlias;
   public final RecyclerView firstList;
   public final RecyclerView secondList;
   public final RecyclerView thirdList;
   public final LinearLayout root;

   public ThreeListBinding(LinearLayout root, LinearLayout rootAlias, RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList) {
      this.root = root;
      this.rootAlias = rootAlias;
      this.firstList = firstList;
      this.secondList = secondList;
      this.thirdList = thirdList;
   }

   @Override
   public LinearLayout getRoot() {
      return this.root;
   }

   public static ThreeListBinding bind(View rootView) {
      // This cast comes before any lookup, so a root that is not a LinearLayout fails before any
      // child is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;
      // viewId always holds the last id tried: if firstList is found but secondList is not, the
      // message names secondList.
      int viewId = R.id.firstList;
      RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
      if (firstList != null) {
         viewId = R.id.secondList;
         RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
         if (secondList != null) {
            viewId = R.id.thirdList;
            RecyclerView thirdList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
            if (thirdList != null) {
               return new ThreeListBinding(rootLayout, rootLayout, firstList, secondList, thirdList);
            }
         }
      }

      // Reports the first child view that could not be found
      Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
      // Never reached, because throwJavaNpe always throws; it is there so every path returns.
      return null;
   }

   public static ThreeListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.layout_three_list, parent, false);
      // When attachToParent is true, parent must not be null.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
