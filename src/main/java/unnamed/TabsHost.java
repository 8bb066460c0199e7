package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The part of a screen that shows its pages as tabs.
 */
public interface TabsHost {
    Fragment current();

}
