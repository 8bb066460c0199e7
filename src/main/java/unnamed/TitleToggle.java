package unnamed;

/** The note board widget's settings row: whether the notes show their titles. */
public final class TitleToggle extends WidgetToggle {
    public TitleToggle() {
        super(false);
    }

    @Override
    public int getPreferenceResId() {
        return StringIds.showTitlePreference;
    }
}
