package unnamed;

/**
 * One factory method per value kind, each built from a string.
 */
public interface ValueFactory2 {

    SuperValue asSuperValue(String str);

    FcValue asFcValue(String str);

    CipherOperation asXfValue(String str);

    NrValue asNrValue(String str);

    Digest2 asZnValue(String str);
}
