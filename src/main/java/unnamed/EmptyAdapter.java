package unnamed;

/**
 * A final subclass that adds no members to ParserBase.
 */
public final class EmptyAdapter extends ParserBase {}
