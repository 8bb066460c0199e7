/*
 * Gives a list screen its state layout, recycler view, empty-state text view and cache file.
 */
package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import core.kit.widget.state.StateLayout;

import java.io.File;

public interface ListScreenViews {

    StateLayout getStateLayout();

    RecyclerView getRecyclerView();

    TextView getEmptyTextView();

    File getCacheFile();
}
