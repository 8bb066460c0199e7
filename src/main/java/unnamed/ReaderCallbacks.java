package unnamed;

import java.util.List;

/**
 * The editor's top bar as the other editor parts reach it: its look follows the theme (background
 * style and button tint), its items follow the saved bar layout.
 */
public interface ReaderCallbacks {
    void onScrollSettingsChanged();

    void setTheme(BackgroundColor theme);

    List<BarPosition> getItems();

    void applyContext(CardModel state);

    void setModel(TopLayout model);

    void onNightModeChanged(boolean enabled);

    void openSettingsScreen();
}
