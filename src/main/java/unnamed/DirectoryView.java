package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import core.kit.widget.state.StateLayout;

import java.io.File;

/**
 * The statistics page that DirectoryModule fills: the folder it counts and the views it shows the
 * counts in.
 */
public interface DirectoryView {
    File getDirectory();

    TextView getTypeText2();

    StateLayout getStateLayout9();

    RecyclerView getRecyclerView13();
}
