package unnamed;

/**
 * The read-aloud engine's states (EngineHost.getRequest): idle, preparing the text to speech
 * engine, synthesizing, merging the synthesized parts, a merged file loaded, ready to speak,
 * speaking.
 */
public enum IdleStateEnum {
    IDLE,
    PREPARING,
    READY,
    SYNTHESIZING,
    MERGING,
    LOADED,
    SPEAKING
}
