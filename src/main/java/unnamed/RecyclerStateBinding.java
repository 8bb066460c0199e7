/*
 * View binding for a layout whose root is a StateLayout holding a RecyclerView and a
 * ScrollBarWidget. inflate builds the layout and delegates to bind. bind looks up both children by
 * id and, when either is absent, calls NullCheck.throwNpe with that id's resource name. The root
 * view fills both the root and stateLayout fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import core.kit.widget.state.StateLayout;
import core.writer.widget.scroll.ScrollBarWidget;

public final class RecyclerStateBinding implements androidx.viewbinding.ViewBinding {
   public final RecyclerView recyclerView;
   public final ScrollBarWidget scrollBar;
   public final StateLayout stateLayout;
   public final StateLayout root;

   public RecyclerStateBinding(StateLayout root, RecyclerView recyclerView, ScrollBarWidget scrollBar, StateLayout stateLayout) {
      this.root = root;
      this.recyclerView = recyclerView;
      this.scrollBar = scrollBar;
      this.stateLayout = stateLayout;
   }


   public static RecyclerStateBinding bind(View view) {
      // id always holds the child currently being looked up, so the error message names whichever
      // child was missing first.
      int id = ViewIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
      if (recyclerView != null) {
         id = ViewIds.scrollBar;
         ScrollBarWidget scrollBar = (ScrollBarWidget)ViewBindings.findChildViewById(view, id);
         if (scrollBar != null) {
            // The root view is the state layout itself.
            StateLayout layout = (StateLayout)view;
            return new RecyclerStateBinding(layout, recyclerView, scrollBar, layout);
         }
      }

      NullCheck.throwNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      // Reached only if throwNpe returns.
      return null;
   }

   public static RecyclerStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent lets the inflater build fitting layout params without attaching the view.
      // Adding the view afterwards means attachToParent true needs a non-null parent.
      View root = inflater.inflate(LayoutIds.recyclerState, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public StateLayout getRoot() {
      return this.root;
   }
}
