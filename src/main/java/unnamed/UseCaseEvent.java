package unnamed;

/**
 * An event handed to UseCase.Holder; the holder keeps none, so no event waits to be peeked.
 */
public interface UseCaseEvent {
}
