/*
 * Protocol-buffer lite message holding thirteen int fields, each stored in a private field that
 * starts at 0. From outside the class, values change only through Builder, whose setters call
 * strictfp__2() and then forward to the message's private setters, returning the builder so calls
 * can chain. The GeneratedMessageLite runtime reaches the class through dynamicMethod, which hands
 * out new instances, builders, the field-name table, the shared DEFAULT_INSTANCE and a lazily
 * created parser. The static initializer creates and registers DEFAULT_INSTANCE when the class
 * loads, and both builders and the parser are built from it.
 */
package unnamed;

/**
 * Holds metrics for request loading.
 */
public final class AdLoadMetrics extends com.google.protobuf.GeneratedMessageLite<
        AdLoadMetrics, AdLoadMetrics.Builder> implements
        LiteMessageOwner {

    /**
     * Field numbers 1 to 13 follow the order of the names in dynamicMethod's BUILD_MESSAGE_INFO
     * array, so a field's number and its position in that array must stay aligned.
     */
    public static final int LOAD_REQUESTS_FIELD_NUMBER = 1;
    /**
     * Holds 0 until set; like every field here it is a plain int with no presence flag, so
     * getLoadRequests cannot tell an unset value from an explicit 0.
     */
    private int loadRequests_;

    public int getLoadRequests() {
        return loadRequests_;
    }

    /**
     * Private, so outside this class the value changes only through Builder.setLoadRequests; all
     * thirteen setters in the message are private in the same way.
     */
    private void setLoadRequests(int value) {

        loadRequests_ = value;
    }

    public static final int LOAD_REQUESTS_ADM_FIELD_NUMBER = 2;
    private int loadRequestsAdm_;

    public int getLoadRequestsAdm() {
        return loadRequestsAdm_;
    }

    private void setLoadRequestsAdm(int value) {

        loadRequestsAdm_ = value;
    }

    public static final int BANNER_LOAD_REQUESTS_FIELD_NUMBER = 3;
    private int bannerLoadRequests_;

    public int getBannerLoadRequests() {
        return bannerLoadRequests_;
    }

    private void setBannerLoadRequests(int value) {

        bannerLoadRequests_ = value;
    }

    public static final int BANNER_REQUESTS_ADM_FIELD_NUMBER = 4;
    private int bannerRequestsAdm_;

    public int getBannerRequestsAdm() {
        return bannerRequestsAdm_;
    }

    private void setBannerRequestsAdm(int value) {

        bannerRequestsAdm_ = value;
    }

    public static final int BANNER_IMPRESSIONS_FIELD_NUMBER = 5;
    private int bannerImpressions_;

    public int getBannerImpressions() {
        return bannerImpressions_;
    }

    private void setBannerImpressions(int value) {

        bannerImpressions_ = value;
    }

    public static final int GLOBAL_ADS_FOCUS_TIME_FIELD_NUMBER = 6;
    private int globalAdsFocusTime_;

    public int getGlobalAdsFocusTime() {
        return globalAdsFocusTime_;
    }

    private void setGlobalAdsFocusTime(int value) {

        globalAdsFocusTime_ = value;
    }

    public static final int GLOBAL_ADS_FOCUS_CHANGE_COUNT_FIELD_NUMBER = 7;
    private int globalAdsFocusChangeCount_;

    public int getGlobalAdsFocusChangeCount() {
        return globalAdsFocusChangeCount_;
    }

    private void setGlobalAdsFocusChangeCount(int value) {

        globalAdsFocusChangeCount_ = value;
    }

    public static final int FOCUS_CHANGE_COUNT_FIELD_NUMBER = 8;
    private int focusChangeCount_;

    public int getFocusChangeCount() {
        return focusChangeCount_;
    }

    private void setFocusChangeCount(int value) {

        focusChangeCount_ = value;
    }

    public static final int INITIALIZATION_LATENCY_FIELD_NUMBER = 9;
    private int initializationLatency_;

    private void setInitializationLatency(int value) {

        initializationLatency_ = value;
    }

    public static final int LAST_LOAD_LATENCY_FIELD_NUMBER = 10;
    private int lastLoadLatency_;

    private void setLastLoadLatency(int value) {

        lastLoadLatency_ = value;
    }

    public static final int ALL_ERRORS_COUNT_FIELD_NUMBER = 11;
    private int allErrorsCount_;

    public int getAllErrorsCount() {
        return allErrorsCount_;
    }

    private void setAllErrorsCount(int value) {

        allErrorsCount_ = value;
    }

    public static final int CACHE_TIMEOUT_ERRORS_COUNT_FIELD_NUMBER = 12;
    private int cacheTimeoutErrorsCount_;

    public int getCacheTimeoutErrorsCount() {
        return cacheTimeoutErrorsCount_;
    }

    private void setCacheTimeoutErrorsCount(int value) {

        cacheTimeoutErrorsCount_ = value;
    }

    public static final int SUCCESS_COUNT_FIELD_NUMBER = 13;
    private int successCount_;

    public int getSuccessCount() {
        return successCount_;
    }

    private void setSuccessCount(int value) {

        successCount_ = value;
    }

    /**
     * Derives the new builder from DEFAULT_INSTANCE through protected__2() and casts the result to
     * Builder.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.protected__2();
    }

    /**
     * Builder for {@link AdLoadMetrics}.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    AdLoadMetrics, Builder> implements
            LiteMessageOwner {
        /**
         * Passes DEFAULT_INSTANCE to GeneratedMessageLite.Builder as the message it is based on;
         * the NEW_BUILDER case in dynamicMethod uses this constructor.
         */
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Reads through implements__2, the same object the setters write to, so it reflects
         * earlier setter calls on this builder.
         */
        public int getLoadRequests() {
            return implements__2.getLoadRequests();
        }

        /**
         * Calls strictfp__2() before the write, the order every Builder setter keeps; returning
         * this lets calls chain, e.g. newBuilder().setLoadRequests(5).setSuccessCount(4).
         */
        public Builder setLoadRequests(int value) {
            strictfp__2();
            implements__2.setLoadRequests(value);
            return this;
        }

        public int getLoadRequestsAdm() {
            return implements__2.getLoadRequestsAdm();
        }

        public Builder setLoadRequestsAdm(int value) {
            strictfp__2();
            implements__2.setLoadRequestsAdm(value);
            return this;
        }

        public int getBannerLoadRequests() {
            return implements__2.getBannerLoadRequests();
        }

        public Builder setBannerLoadRequests(int value) {
            strictfp__2();
            implements__2.setBannerLoadRequests(value);
            return this;
        }

        public int getBannerRequestsAdm() {
            return implements__2.getBannerRequestsAdm();
        }

        public Builder setBannerRequestsAdm(int value) {
            strictfp__2();
            implements__2.setBannerRequestsAdm(value);
            return this;
        }

        public int getBannerImpressions() {
            return implements__2.getBannerImpressions();
        }

        public Builder setBannerImpressions(int value) {
            strictfp__2();
            implements__2.setBannerImpressions(value);
            return this;
        }

        public int getGlobalAdsFocusTime() {
            return implements__2.getGlobalAdsFocusTime();
        }

        public Builder setGlobalAdsFocusTime(int value) {
            strictfp__2();
            implements__2.setGlobalAdsFocusTime(value);
            return this;
        }

        public int getGlobalAdsFocusChangeCount() {
            return implements__2.getGlobalAdsFocusChangeCount();
        }

        public Builder setGlobalAdsFocusChangeCount(int value) {
            strictfp__2();
            implements__2.setGlobalAdsFocusChangeCount(value);
            return this;
        }

        public int getFocusChangeCount() {
            return implements__2.getFocusChangeCount();
        }

        public Builder setFocusChangeCount(int value) {
            strictfp__2();
            implements__2.setFocusChangeCount(value);
            return this;
        }

        public Builder setInitializationLatency(int value) {
            strictfp__2();
            implements__2.setInitializationLatency(value);
            return this;
        }

        public Builder setLastLoadLatency(int value) {
            strictfp__2();
            implements__2.setLastLoadLatency(value);
            return this;
        }

        public int getAllErrorsCount() {
            return implements__2.getAllErrorsCount();
        }

        public Builder setAllErrorsCount(int value) {
            strictfp__2();
            implements__2.setAllErrorsCount(value);
            return this;
        }

        public int getCacheTimeoutErrorsCount() {
            return implements__2.getCacheTimeoutErrorsCount();
        }

        public Builder setCacheTimeoutErrorsCount(int value) {
            strictfp__2();
            implements__2.setCacheTimeoutErrorsCount(value);
            return this;
        }

        public int getSuccessCount() {
            return implements__2.getSuccessCount();
        }

        public Builder setSuccessCount(int value) {
            strictfp__2();
            implements__2.setSuccessCount(value);
            return this;
        }
    }

    /**
     * Single entry point the runtime calls with a MethodToInvoke; cases that produce an object
     * return it directly, while SET_MEMOIZED_IS_INITIALIZED and the default case fall through to
     * the final return null.
     */
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // A new message whose fields are all 0.
                return new AdLoadMetrics();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field names in field-number order, 1 through 13; each string must match a
                // declared field name exactly.
                Object[] objects = new Object[] {
                        "loadRequests_",
                        "loadRequestsAdm_",
                        "bannerLoadRequests_",
                        "bannerRequestsAdm_",
                        "bannerImpressions_",
                        "globalAdsFocusTime_",
                        "globalAdsFocusChangeCount_",
                        "focusChangeCount_",
                        "initializationLatency_",
                        "lastLoadLatency_",
                        "allErrorsCount_",
                        "cacheTimeoutErrorsCount_",
                        "successCount_",
                };
                String info = "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the unsynchronized read of the volatile PARSER is the
                // fast path, and the second read inside the lock stops two threads that both saw
                // null from each storing a parser.
                MessageParser<AdLoadMetrics> parser = PARSER;
                if (parser == null) {
                    synchronized (AdLoadMetrics.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<AdLoadMetrics>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Returns 1 for every instance, with no check of any field value.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // Nothing is stored, because the answer above is fixed.
                break;
            }
            default: {
                // Any other MethodToInvoke goes to Unsupported.fail(); if that returns, the method
                // returns null.
                Unsupported.fail();
                break;
            }
        }
        return null;
    }

    private static final AdLoadMetrics DEFAULT_INSTANCE;
    static {
        // Creates the empty shared instance and registers it under AdLoadMetrics.class before
        // assigning DEFAULT_INSTANCE; newBuilder, the Builder constructor, BUILD_MESSAGE_INFO,
        // GET_DEFAULT_INSTANCE and GET_PARSER all use this one object.
        AdLoadMetrics defaultInstance = new AdLoadMetrics();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                AdLoadMetrics.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static AdLoadMetrics getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Null until the first GET_PARSER request; volatile so a parser published inside the lock is
     * visible to readers that skip the lock.
     */
    private static volatile MessageParser<AdLoadMetrics> PARSER;

}
