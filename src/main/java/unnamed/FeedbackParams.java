/*
 * Immutable pair of a mail string and a content string, compared and hashed by both fields.
 */
package unnamed;

public final class FeedbackParams {
    public final String mail;
    public final String content;

    public FeedbackParams(String mail, String content) {
        this.mail = mail;
        this.content = content;
    }

    @Override
    public int hashCode() {
        // Multiplies the mail hash by 31 and adds the content hash; for example, hashes 2 and 5
        // give 67.
        return mail.hashCode() * 31 + content.hashCode();
    }

    public final String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "FeedbackParams(mail=" + mail + ", content=" + content + ")";
    }

    public final String getMail() {
        return mail;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FeedbackParams)) return false;
        FeedbackParams that = (FeedbackParams) other;
        // Compares mail first, then content, each through Objects2.equals; both must match.
        if (!Objects2.equals(mail, that.mail)) return false;
        if (!Objects2.equals(content, that.content)) return false;
        return true;
    }
}
