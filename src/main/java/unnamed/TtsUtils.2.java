package unnamed;

// The rest of TtsUtils: the name of a merged read-aloud file, which only the merging state
// MergeTask (out) asks for; its date formatter DateUtils is lost.

final class TtsUtilsFileNames {
    /**
     * Bit 0 of i marks the extension as omitted, defaulting it to "mp3".
     */
    public static String buildFileName$default(SpeechContent keepAliveStrategy, String str, int i, Object obj) {
        if ((i & 1) != 0) {
            str = "mp3";
        }
        return buildFileName(keepAliveStrategy, str);
    }

    /**
     * Gives "title_yyyyMMddHHmmss.ext". A null or empty title drops "title_", and an empty
     * extension drops the dot. Two calls within one second give the same name.
     */
    public static final String buildFileName(SpeechContent keepAliveStrategy, String extension) {
        StringBuilder sb = new StringBuilder();
        if (keepAliveStrategy != null) {
            String title = keepAliveStrategy.getTitle();
            String str = title != null && title.length() != 0 ? title : null;
            if (str != null) {
                sb.append(str).append("_");
            }
        }
        sb.append(DateUtils.formatDate(System.currentTimeMillis(), "yyyyMMddHHmmss"));
        if (extension != null && extension.length() != 0) {
            sb.append('.').append(extension);
        }
        return sb.toString();
    }
}
