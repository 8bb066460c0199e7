/*
 * Subclass of an Angus Mail POP3 class that adds no members.
 */
package unnamed;

public class Pop3Session extends org.eclipse.angus.mail.pop3.for_ {
}
