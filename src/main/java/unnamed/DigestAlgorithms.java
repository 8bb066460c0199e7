/*
 * Maps a digest algorithm name to its ObjectIdentifiers AlgorithmId constant by exact,
 * case-sensitive string comparison.
 */
package unnamed;

public class DigestAlgorithms {

    public static AlgorithmId fromName(String name){
        if (name.equals("SHA-256")){
            return ObjectIdentifiers.HASH_ALGORITHM_1;

        }
        else if (name.equals("SHA-512")) {
            return ObjectIdentifiers.HASH_ALGORITHM_3;
        }
        else if (name.equals("SHAKE128")) {
            return ObjectIdentifiers.HASH_ALGORITHM_11;
        }
        else if (name.equals("SHAKE256")) {
            return ObjectIdentifiers.HASH_ALGORITHM_12;
        }
        else if (name.equals("SHAKE256-LEN")) {
            return ObjectIdentifiers.HASH_ALGORITHM_18;
        }
        else {
            // Any other name, such as "sha-256" in lower case, goes to Errors2.fail, and null is
            // returned only if that call returns normally.
            Errors2.fail("unrecognized digest: " + name);
            return null;
        }
    }
}
