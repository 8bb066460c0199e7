/*
 * View binding for a layout whose root is a RecyclerView. inflate builds the layout unattached and
 * optionally adds it to the parent. bind then casts the root and stores it in both fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclerViewBinding implements androidx.viewbinding.ViewBinding {

    public final RecyclerView firstRecyclerView;

    public final RecyclerView secondRecyclerView;
    @NonNull
    public static RecyclerViewBinding bind( @NonNull View rootView) {
        // A null root raises a NullPointerException naming rootView. If throwJavaNpe returns, null
        // is returned.
        if (rootView == null) {
            Intrinsics.throwJavaNpe("rootView");
            return null;
        }

        RecyclerView recyclerView = (RecyclerView) rootView;
        // Both fields refer to the same RecyclerView, which is the root.
        return new RecyclerViewBinding(recyclerView, recyclerView);
    }

    @NonNull
    public static RecyclerViewBinding inflate( @NonNull LayoutInflater
                                                       inflater,  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes inflate return the layout root. When attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(ResourceIds3.recyclerListLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public RecyclerViewBinding(RecyclerView firstRecyclerView, RecyclerView secondRecyclerView) {
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return this.firstRecyclerView;
    }
}
