/*
 * A view binding whose inflated layout root is itself the RecyclerView, so root and list refer to
 * the same view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewBinding2 implements androidx.viewbinding.ViewBinding {
     public final RecyclerView root;
     public final RecyclerView list;

     public RecyclerViewBinding2(RecyclerView root, RecyclerView list) {
       this.root = root;
       this.list = list;
      }

     @Override
      public RecyclerView getRoot() {
       return this.root;
      }

     public static final RecyclerViewBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

       // Inflates with attachToParent false so the parent still supplies layout params, then adds
       // the view by hand only when asked.
       View root = inflater.inflate(ResourceIds3.resIdLowerK1, parent, false);
       if(attachToParent) {
          parent.addView(root);
       }

       return bind(root);
      }

     public static final RecyclerViewBinding2 bind(View source) {
       if (source != null) {
          RecyclerView list = (RecyclerView)source;
          return new RecyclerViewBinding2((RecyclerView)source, list);
       }
       // A null root goes to NullChecks.fail; null is returned only if that call returns.
       NullChecks.fail("rootView");
       return null;
   }
}
