/*
 * Subclasses a class from the Angus Mail POP3 package without adding members.
 */
package unnamed;

public class Pop3Support extends org.eclipse.angus.mail.pop3.for_ {
}
