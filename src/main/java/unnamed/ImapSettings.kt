package unnamed

class ImapSettings : BaseRecord() {
    /**
     * Địa chỉ email để kết nối IMAP.
     */
    var email: String? by StringPreference(this, KEY_EMAIL, null)

    /**
     * Mật khẩu IMAP, thường là app password.
     */
    var password: String? by StringPreference(this, KEY_PASSWORD, null)

    /**
     * Host IMAP, vd: outlook.office365.com.
     */
    var imapServer: String? by StringPreference(this, KEY_IMAP_SERVER, null)

    /**
     * Port IMAP, mặc định 993.
     */
    var imapPort: Int by IntSetting(this, KEY_IMAP_PORT, DEFAULT_IMAP_PORT)

    /**
     * Thư mục mail cần đọc, vd: Inbox.
     */
    var folder: String? by StringPreference(this, KEY_FOLDER, null)

    /**
     * These keys name the stored values; renaming one leaves values saved under the old key
     * unread.
     */
    companion object {
        private const val KEY_EMAIL = "email"
        private const val KEY_PASSWORD = "password"
        private const val KEY_IMAP_SERVER = "imap_server"
        private const val KEY_IMAP_PORT = "imap_port"
        private const val KEY_FOLDER = "folder"
        // 993 is the standard port for IMAP over TLS, used as the default.
        private const val DEFAULT_IMAP_PORT = 993
    }
}
