package unnamed;

/**
 * How the chapters of a volume are sorted: NAME_ASC (by name, ascending), the default, or
 * MANUALLY (the order the user stored by dragging).
 */
public enum ChapterSortingMode {
    NAME_ASC,
    MANUALLY
}
