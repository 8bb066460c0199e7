package unnamed;

/**
 * Declares no members; an activity that implements it takes the minimum status bar style from
 * ActivityThemeHelper.
 */
public interface ThemedActivityMarker {
}
