/*
 * Declares five conversions, each turning one text string into a typed value.
 */
package unnamed;

public interface ValueFactory2 {

    SuperValue asSuperValue(String text);

    FcValue asFcValue(String text);

    CipherOperation asXfValue(String text);

    NrValue asNrValue(String text);

    Digest2 asZnValue(String text);
}
