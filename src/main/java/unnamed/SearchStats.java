/*
 * Protobuf-lite message with three int fields: seq (field 1), wins (field 2) and starts (field 3).
 * The runtime calls transient__2 with an operation code to get a new instance, a builder, the
 * field layout, the default instance or the shared parser. A static block creates the default
 * instance and registers it with the runtime. Builder setters call strictfp__2 and then write into
 * the builder's message through the static setXxxOf helpers.
 */
package unnamed;

import com.google.protobuf.public_;

public final class SearchStats extends com.google.protobuf.public_<SearchStats, SearchStats.Builder> implements LiteMessageOwner {
    private static final SearchStats DEFAULT_INSTANCE;
    private static volatile MessageParser<SearchStats> PARSER;
    public static final int SEQ_FIELD_NUMBER = 1;
    public static final int STARTS_FIELD_NUMBER = 3;
    public static final int WINS_FIELD_NUMBER = 2;
    private int seq_;
    private int starts_;
    private int wins_;

    @Override // com.google.protobuf.public_
    public final Object transient__2(public_.goto_ goto_, Object obj, Object obj2) {
        switch (goto_) {
            case NEW_MUTABLE_INSTANCE:
                return new SearchStats();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                // Field names are listed in field-number order: seq_ 1, wins_ 2, starts_ 3.
                return public_.l(DEFAULT_INSTANCE, "", new Object[]{"seq_", "wins_", "starts_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: PARSER is volatile and rechecked under the class lock,
                // so only one parser is built and all threads share it.
                MessageParser<SearchStats> cached = PARSER;
                MessageParser<SearchStats> parser = cached;
                if (cached == null) {
                    synchronized (SearchStats.class) {
                        MessageParser<SearchStats> current = PARSER;
                        parser = current;
                        if (current == null) {
                            parser = new public_.new_(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // The message always reports itself as initialized, and setting the memo does
                // nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other operation code is handed to Unsupported.fail.
                Unsupported.fail();
                return null;
        }
    }

    public final void setSeq(int value) {
        this.seq_ = value;
    }

    public static void setSeqOf(SearchStats searchStats, int value) {
        searchStats.setSeq(value);
    }

    public final void setWins(int value) {
        this.wins_ = value;
    }

    public static void setWinsOf(SearchStats searchStats, int value) {
        searchStats.setWins(value);
    }

    public final void setStarts(int value) {
        this.starts_ = value;
    }

    public static void setStartsOf(SearchStats searchStats, int value) {
        searchStats.setStarts(value);
    }

    public static Builder newBuilder() {
        // Builders are obtained through the default instance rather than constructed directly.
        return (Builder) DEFAULT_INSTANCE.protected__2();
    }

    public static SearchStats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        SearchStats searchStats = new SearchStats();
        DEFAULT_INSTANCE = searchStats;
        // The default instance is registered while the class initializes, before any caller can
        // ask for it.
        com.google.protobuf.public_.u(SearchStats.class, searchStats);
    }

    public static final class Builder extends public_.for_<SearchStats, Builder> implements LiteMessageOwner {
        public Builder() {
            super(SearchStats.getDefaultInstance());
        }

        /**
         * The switchMaps argument is ignored.
         */
        public Builder(MessageSwitchMaps switchMaps) {
            this();
        }

        public Builder setSeq(int value) {
            strictfp__2();
            SearchStats.setSeqOf(implements__2, value);
            return this;
        }

        /**
         * Despite its name, this writes wins_ (field 2).
         */
        public Builder setLoginState(int value) {
            strictfp__2();
            SearchStats.setWinsOf(implements__2, value);
            return this;
        }

        /**
         * Despite its name, this writes starts_ (field 3).
         */
        public Builder firstScroll(int value) {
            strictfp__2();
            SearchStats.setStartsOf(implements__2, value);
            return this;
        }
    }
}
