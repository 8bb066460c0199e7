/*
 * Contract tying a Fragment to a file-selection callback and a show action.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.io.File;

public interface FileFragmentCallback {
    Fragment getFragment();

    void onFileSelected(File file);

    void show();
}
