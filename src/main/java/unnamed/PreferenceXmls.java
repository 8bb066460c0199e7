package unnamed;

import core.writer.R;

/** Preference screens that the settings pages name. */
public final class PreferenceXmls {
    public static final int todoWidget = R.xml.pref_todo_widget;
}
