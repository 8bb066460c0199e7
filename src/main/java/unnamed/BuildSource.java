/*
 * Single-method contract for anything that can produce a Resolver on request.
 */
package unnamed;

public interface BuildSource {
    Resolver build();
}
