package unnamed;

import androidx.appcompat.widget.Toolbar;

/**
 * The editor's explorer as the other parts see it: page 0 is the text, page 1 the explorer.
 */
public interface ExplorerNavigator {
    void selectFirstPage();

    void selectSecondPage();

    boolean isFirstPage();

    Toolbar getToolbar();
}
