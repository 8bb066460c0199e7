/*
 * Maps the seven listed com.google.protobuf.public_.goto_ constants to the case numbers 1 to 7, so
 * that switch code can index this array by ordinal. Each entry is set in its own try block that
 * swallows NoSuchFieldError.
 */
package unnamed;

public class ProtoMethodSwitchMap2 {
    /**
     * Sized by the runtime enum's value count, so every ordinal is in range. A missing constant,
     * or one not listed, reads 0.
     */
    public static final int[] $SwitchMap$com$google$protobuf$public_$goto_ = new int[com.google.protobuf.public_.goto_.values().length];

    static {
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
