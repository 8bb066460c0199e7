/*
 * Settings screen that lists home-screen shortcut and widget entries. The constructor builds every
 * entry once into a fixed array that getItems returns. Two entries launch NoteActivity through the
 * static intent factories in different launch modes. Two others bind a widget provider class to a
 * navigation node. The title and description resource ids are stored as fields and returned by the
 * getters.
 */
package unnamed;

import android.content.Intent;

import core.writer.activity.note.NoteActivity;
import core.writer.provider.notes.NoteBoardWidgetProvider;
import core.writer.provider.todo.TodoWidgetProvider;

public final class HomeShortcutList extends BaseScreen2 implements CountProvider {
  public final int titleRes;
  public final int descriptionRes;
  public final BasePreferenceFragment[] items;

  public HomeShortcutList() {
    this.titleRes = ResourceIds10.homeShortcutsTitle;
    this.descriptionRes = StyleIds2.styleId18;
    // Entries appear in this array in the order they are written, and getItems returns the same
    // array instance.
    this.items = new BasePreferenceFragment[] {
        new ShortcutSettingItem(),
        new ShortcutOptionItem(),
        new ShortcutEntryItem(),
        new ActivityLaunchPreference(
            ResourceIds10.newNoteLabel,
            ShortcutType.NEW_NOTE,
            null,
            HomeShortcutList::newNoteIntent,
            4,
            null
        ),
        new ActivityLaunchPreference(
            ResourceIds10.pasteClipboardLabel,
            ShortcutType.PASTE_CLIPBOARD,
            null,
            HomeShortcutList::pasteClipboardIntent,
            4,
            null
        ),
        new WidgetUpdatePreference(
            ResourceIds10.noteBoardWidgetLabel,
            NoteBoardWidgetProvider.class,
            30002,
            NavigationTree.instance.getWidgetNoteBoard()
        ),
        new WidgetUpdatePreference(
            ResourceIds10.todoWidgetLabel,
            TodoWidgetProvider.class,
            30003,
            NavigationTree.instance.getWidgetTodo()
        )
    };
  }

  @Override
  public int getCount() {
    return titleRes;
  }

  @Override
  public BasePreferenceFragment[] getItems() {
    return items;
  }

  @Override
  public int getDescriptionRes() {
    return descriptionRes;
  }

  /**
   * Mask 6 sets the bits for the second and third parameters, so both nulls are replaced by their
   * defaults and only the launch mode is really passed.
   */
  public static Intent newNoteIntent() {
    return NoteActivity.Launcher.createIntent$default(
        NoteActivity.Companion,
        NoteLaunchMode.SHORT_CUT,
        null,
        null,
        6,
        null
    );
  }

  /**
   * Mask 2 defaults only the second parameter, so the explicit 1 is passed as the third argument
   * together with the APP_WIDGET mode.
   */
  public static Intent pasteClipboardIntent() {
    return NoteActivity.Launcher.createIntent$default(
        NoteActivity.Companion,
        NoteLaunchMode.APP_WIDGET,
        null,
        1,
        2,
        null
    );
  }
}
