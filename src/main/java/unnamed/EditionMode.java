package unnamed;

/** The edition the app runs as: BASE, PRO (bought) or REWARDED (unlocked for a while by a reward). */
public enum EditionMode {
    BASE,
    PRO,
    REWARDED
}
