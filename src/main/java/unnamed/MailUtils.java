/*
 * Mail helpers built on the Jakarta Mail API: reading multipart content, searching parts
 * recursively for attachments, creating an IMAPS session, opening a folder with a required mode,
 * and composing a message with optional parts. A single mailcap command map is kept in
 * mimeTypesLazy, and creating it also installs it as the default CommandMap. createMessage calls
 * getMimeCommandMap first so content handlers are registered before any part is built.
 * anyAttachmentMatches depends on getMultipartContent to descend into nested parts.
 */
package unnamed;

import jakarta.mail.MessagingException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import kotlin.jvm.functions.Function3;

public final class MailUtils {
    /**
     * Holds the map from createMimeCommandMap, read through getMimeCommandMap; creating it also
     * replaces the default CommandMap.
     */
    public static final Lazy mimeTypesLazy = LazyFactory.create(MailUtils::createMimeCommandMap);

    public static final Multipart getMultipartContent(MimePart part) throws MessagingException, IOException {
        if (!part.hasHeader("multipart/*")) {
            return null;
        } else {
            Object raw = part.getContent();
            if (raw instanceof Multipart) {
                return (Multipart)raw;
            } else if (raw instanceof InputStream) {
                ByteArrayResource ds = new ByteArrayResource((InputStream)raw, part.getContentType());
                return new MimeMultipart(ds);
            } else {
                return null;
            }
        }
    }

    /**
     * A part is offered to the predicate only with a non-empty decoded file name and a positive
     * size, and it is checked before its children. For example, a part named a.pdf with size 0 is
     * skipped, but its children are still searched.
     */
    public static final boolean anyAttachmentMatches(MimePart mimePart, Function3<? super MimePart, ? super String, ? super Integer, Boolean> predicate) throws MessagingException, IOException {
        String name = mimePart.getFileName();
        // MIME-encoded names are decoded before the predicate sees them, and an empty name counts
        // as no name.
        String decoded = name != null && name.length() != 0 ? MimeUtility.decodeText(name) : null;
        int size = mimePart.getSize();
        if (decoded != null && decoded.length() != 0 && size > 0) {
            Boolean res = predicate.invoke(mimePart, decoded, size);
            // Unboxing throws a NullPointerException if the predicate returns null.
            if (res) {
                return true;
            }
        }

        // Nested parts are searched depth-first until one matches.
        Multipart multipart = getMultipartContent(mimePart);
        if (multipart == null) {
            return false;
        } else {
            int count = multipart.getCount();

            for(int i = 0; i < count; ++i) {
                BodyPart bodyPart = multipart.getBodyPart(i);
                if (anyAttachmentMatches(bodyPart, predicate)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Calling this is enough to register the handlers and install the default map, even if the
     * result is ignored.
     */
    public static final MailcapCommandMap getMimeCommandMap() {
        return (MailcapCommandMap)mimeTypesLazy.getValue();
    }

    // Registers the mail content handlers and installs the map as the default one.
    public static MailcapCommandMap createMimeCommandMap() {
        MailcapCommandMap commandMap = new MailcapCommandMap();
        commandMap.addMailcap("text/plain;; x-java-content-handler=org.eclipse.angus.mail.handlers.text_plain");
        commandMap.addMailcap("text/html;; x-java-content-handler=org.eclipse.angus.mail.handlers.text_html");
        commandMap.addMailcap("text/xml;; x-java-content-handler=org.eclipse.angus.mail.handlers.text_xml");
        commandMap.addMailcap("multipart/mixed;; x-java-content-handler=org.eclipse.angus.mail.handlers.multipart_mixed");
        commandMap.addMailcap("multipart/alternative;; x-java-content-handler=org.eclipse.angus.mail.handlers.multipart_alternative");
        commandMap.addMailcap("multipart/related;; x-java-content-handler=org.eclipse.angus.mail.handlers.multipart_related");
        commandMap.addMailcap("message/rfc822;; x-java-content-handler=org.eclipse.angus.mail.handlers.message_rfc822");
        // Installing the map globally lets any code that asks CommandMap for its default find
        // these handlers.
        CommandMap.setDefaultCommandMap(commandMap);
        return commandMap;
    }

    /**
     * Configures IMAP over SSL with server identity checking, and stores the port as a string
     * property. The username and password are passed together in a ServiceResultHolder.
     */
    public static final ClassLoaderUtils createSession(MailConfig config) {
        Properties props = new Properties();
        props.put("mail.store.protocol", "imaps");
        props.put("mail.imaps.host", config.getHost());
        props.put("mail.imaps.port", String.valueOf(config.getPort()));
        props.put("mail.imaps.ssl.enable", "true");
        props.put("mail.imaps.ssl.checkserveridentity", "true");
        return ClassLoaderUtils.getInstance(props, new ServiceResultHolder(config.getUsername(), config.getPassword()));
    }

    /**
     * Connects a new imaps store with the config's credentials and looks up the folder. Returns
     * null when the folder cannot be opened or its mode lacks any bit of the requested mode. For
     * example, mode 3 needs bits 1 and 2 both set in getMode(), so a folder reporting mode 1
     * fails. On success the store stays connected and is not closed here.
     */
    public static final MailFolder openFolderWithFlags(MailConfig config, String folderName, int mode) {
        Store store = null;
        boolean success = false;

        try {
            Store imapsStore = config.getSession().getStore("imaps");
            store = imapsStore;
            imapsStore.connect(config.getHost(), config.getUsername(), config.getPassword());
            MailFolder folder = store.lookupEvent(folderName);
            if (!folder.isOpen()) {
                // The folder is always opened in mode 1, whatever mode was requested, and the
                // resulting mode is checked afterwards.
                if (!folder.open(1)) {
                    return null;
                }
                if ((folder.getMode() & mode) != mode) {
                    return null;
                }
            } else if ((folder.getMode() & mode) != mode) {
                return null;
            }

            // Set only just before the successful return, so the finally block closes the store on
            // every null return and every exception.
            success = true;
            return folder;
        } finally {
            if (!success) {
                SafeUtils.closeQuietly(store);
            }
        }
    }

    public static MailFolder openFolderWithFlags$default(MailConfig config, String folderName, int mode, int mask, Object ignored) {
        // Bit 2 of the mask marks an omitted mode, which then defaults to 1.
        if ((mask & 2) != 0) {
            mode = 1;
        }

        return openFolderWithFlags(config, folderName, mode);
    }

    /**
     * Builds a MimeMessage on the config's session with a multipart body of up to two parts, in
     * this order: an empty part whose Content-ID is recordType, then the file attachment.
     */
    public static final AbstractMessage createMessage(MailConfig config, String from, String to, String subject, String recordType, File icsFile, String fileName) throws MessagingException {
        // Called for its side effect, so the handlers are in place before content is set.
        getMimeCommandMap();
        MimeMessage message = new MimeMessage(config.getSession());
        message.setFrom(new InternetAddress(from));
        // The to string is parsed with InternetAddress.parse, which accepts a comma-separated list
        // and throws AddressException on malformed input.
        message.setRecipient(AbstractMessage.RecipientType.TO, InternetAddress.parse(to));
        message.setSubject(subject);
        Multipart multipart = new MimeMultipart();
        if (recordType != null) {
            MimeBodyPart vevent = new MimeBodyPart();
            vevent.setContentId(recordType);
            multipart.addBodyPart(vevent);
        }

        if (icsFile != null) {
            MimeBodyPart part = new MimeBodyPart();
            FileDataSource dataSource = new FileDataSource(icsFile);
            part.setDataHandler(new DataHandler(dataSource));
            // Without an explicit fileName, the attachment takes the file's own name.
            part.setFileName(fileName != null ? fileName : icsFile.getName());
            multipart.addBodyPart(part);
        }

        // When both recordType and icsFile are null, the body is an empty multipart.
        message.setContent(multipart);
        return message;
    }
}
