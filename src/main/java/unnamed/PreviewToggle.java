package unnamed;

/** The note board widget's settings row: whether the notes show a preview of their text. */
public final class PreviewToggle extends WidgetToggle {
    public PreviewToggle() {
        super(true);
    }

    @Override
    public int getPreferenceResId() {
        return StringIds.previewPreference;
    }
}
