package unnamed;

/** A mark that declares nothing: a value entry carries it beside DataEntry, and cipher parameters carry it. */
public interface KeyedSource {
}
