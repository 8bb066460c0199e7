package unnamed;

/**
 * Abstract base that adds no members to JsonParseUtils; it only fixes the type parameter.
 */
public abstract class TypedAdapterBase<T> extends JsonParseUtils<T> {
    public TypedAdapterBase() {
    }

}
