package unnamed;

/**
 * What the editor's word counter counts in a text (EditorSettings.wordCounterMode): ALL counts
 * every character. getCounter() gives the scanner that counts it.
 */
public enum WordCounterMode {
    ALL;

    public final CharSequenceScanner getCounter() {
        return ToolbarActions2.INSTANCE.getDefaultSpec();
    }
}
