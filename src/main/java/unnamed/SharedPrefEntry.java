package unnamed;

/**
 * The entry among the properties that a writer takes apart from the rest: DataDispatcher.dispatchAll
 * hands the first such entry and the remaining ones to dispatch.
 */
public interface SharedPrefEntry extends DataEntry {
}
