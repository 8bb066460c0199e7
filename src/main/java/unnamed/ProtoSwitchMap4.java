/*
 * Lookup table from the ordinals of protobuf's public_.goto_ enum to case numbers 1 to 7, used by
 * a switch over that enum.
 */
package unnamed;

public class ProtoSwitchMap4 {
    /**
     * Sized to the enum's constant count at run time; slots not set below stay 0, which a switch
     * through this table sends to its default branch.
     */
    public static final int[] $SwitchMap$com$google$protobuf$public_$goto_ = new int[com.google.protobuf.public_.goto_.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the enum at run time raises
        // NoSuchFieldError for that entry alone and the rest of the table still fills.
        try {
            $SwitchMap$com$google$protobuf$public_$goto_[com.google.protobuf.public_.goto_.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$public_$goto_[com.google.protobuf.public_.goto_.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$public_$goto_[com.google.protobuf.public_.goto_.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$public_$goto_[com.google.protobuf.public_.goto_.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$public_$goto_[com.google.protobuf.public_.goto_.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$public_$goto_[com.google.protobuf.public_.goto_.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$public_$goto_[com.google.protobuf.public_.goto_.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
