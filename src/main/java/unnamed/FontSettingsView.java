/*
 * Contract for a screen that shows, loads and opens files. It exposes its activity and state
 * layout, can be hidden or made uncancelable, and starts ToolbarScreen activities by class.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import core.kit.widget.state.StateLayout;

import java.io.File;

public interface FontSettingsView extends Host {
    void hide();

    void show();

    boolean isShowing();

    FileSource3 getData();

    void setCancelable(boolean flag);

    boolean isLoading();

    FragmentActivity getActivity();

    void showFile(File file);

    <T extends ToolbarScreen> void startActivityOf(Class<T> cls);

    StateLayout getStateLayout();

    void openFile(File file);
}
