/*
 * Empty subclass that takes all behaviour from the IMAP class it extends.
 */
package unnamed;

public class ImapFolder extends org.eclipse.angus.mail.imap.for_ {}
