package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The part of a screen that shows its pages as tabs: the page shown, and the panel that holds the
 * tabs, which the pages show or hide.
 */
public interface TabsHost {
    Fragment current();

    /**
     * firstFlag: whether the panel may show at all; secondFlag: true shows it, false hides it. A
     * null flag leaves its state as it is.
     */
    void updatePanel(Boolean firstFlag, Boolean secondFlag);
}
