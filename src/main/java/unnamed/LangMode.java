package unnamed;

/** The app's language: the system's, or one of the languages the app offers. */
public enum LangMode {
    SYSTEM,
    ENGLISH,
    SIMPLIFIED_CHINESE,
    TRADITIONAL_CHINESE,
    JAPANESE,
    KOREAN,
    RUSSIAN,
    FRENCH,
    GERMAN,
    ITALIAN,
    SPANISH,
    DANISH,
    DUTCH,
    FINNISH,
    PORTUGUESE,
    POLISH,
    HINDI,
    INDONESIAN,
    THAI,
    FILIPINO,
    MALAY,
    TURKISH,
    UKRAINIAN,
    PERSIAN,
    ARABIC
}
