package unnamed;

import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * The main screen's tab component: the page showing now, handing a file to the files tab, and
 * showing the tab bar.
 */
public interface WriterTabs {
    Fragment getCurrentFragment();

    void attachFile(File file);

    void show();
}
