package unnamed;

/**
 * The book structure list's mode: NONE (browse), VOLUMES (the volumes are being reordered) or
 * CHAPTERS (the chapters are being reordered).
 */
public enum FilterMode {
    NONE,
    VOLUMES,
    CHAPTERS
}
