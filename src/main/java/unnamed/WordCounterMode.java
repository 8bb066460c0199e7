package unnamed;

/**
 * What the editor's word counter counts in a text (EditorSettings.wordCounterMode): ALL counts
 * every character. getCounter() gives the scanner that counts it.
 */
public enum WordCounterMode {
    ALL(core.writer.R.string.wordCounterModeAll);

    public final int labelRes;

    WordCounterMode(int labelRes) {
        this.labelRes = labelRes;
    }

    /** The mode's label in the current language, as its choice dialog and its row show it. */
    @Override
    public String toString() {
        return LocaleResourceCache.getCurrentResources().getString(labelRes);
    }

    public final CharSequenceScanner getCounter() {
        return ToolbarActions2.INSTANCE.getDefaultSpec();
    }
}
