/*
 * Declares a MIME part that yields its outgoing text, enumerates headers matching given names, and
 * reads one header with a fallback value.
 */
package unnamed;

import jakarta.mail.MessagingException;

import java.util.Enumeration;

public interface MailMessage extends MimePart {
	String getTextToSend() throws MessagingException;

	Enumeration<String> getMatchingHeaders(String[] headers) throws MessagingException;

	String getHeaderValue(String headerName, String defaultValue) throws MessagingException;
}
