package unnamed;

/**
 * The editor engine the editor runs on (EngineFactory.createEngine): the stable one, or the beta
 * one that a user joins through the beta program and that a crash in it sets back to stable.
 */
public enum EditorMode {
    STABLE,
    BETA
}
