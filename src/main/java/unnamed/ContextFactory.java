/*
 * Creates child link maps and reports which credentials it supports.
 */
package unnamed;

public interface ContextFactory
{
    ChildLinkMap create(String s, Parser parser, AuthCredentials localCredentials);

    boolean isSupported(AuthCredentials credentials);
}
