package unnamed;

/** What a read-aloud request makes: speech of a text (the bundles store it by name). */
public enum ExportType {
    TTS
}
