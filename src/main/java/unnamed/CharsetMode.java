package unnamed;

/** Which charset texts are read with: SYS_DEF (the system's default) or SPECIFIED (the one the user picked). */
public enum CharsetMode {
    SYS_DEF,
    SPECIFIED
}
