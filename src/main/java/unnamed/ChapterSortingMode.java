package unnamed;

/** How the chapters of a volume are sorted: NAME_ASC (by name, ascending), the default. */
public enum ChapterSortingMode {
    NAME_ASC
}
