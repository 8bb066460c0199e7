package unnamed;

/**
 * Takes on all of QboxStore's behaviour unchanged and declares no members of its own.
 */
public final class FallbackStore extends QboxStore {}
