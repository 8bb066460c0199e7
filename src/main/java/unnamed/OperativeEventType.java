/*
 * Protobuf-style enum of operative event types, each carrying its wire number, with lookups from
 * number to constant and from constant back to number. UNRECOGNIZED stands for numbers that are
 * not in the list and has no number of its own.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum OperativeEventType implements Internal.EnumLite {
    OPERATIVE_EVENT_TYPE_UNSPECIFIED(0),
    OPERATIVE_EVENT_TYPE_SPECIFIED_BY_AD_PLAYER(1),
    OPERATIVE_EVENT_TYPE_LOAD_ERROR(2),
    OPERATIVE_EVENT_TYPE_SHOW_ERROR(3),
    OPERATIVE_EVENT_TYPE_NATIVE_START_ON_SHOW_CALL(4),
    OPERATIVE_EVENT_TYPE_NATIVE_START_ON_DISPLAY_READY(5),
    OPERATIVE_EVENT_TYPE_LOAD_SUCCESS(6),
    UNRECOGNIZED(-1);

    /**
     * Lookup map handed to protobuf code; it only delegates to forNumber.
     */
    public static final Internal.EnumLiteMap<OperativeEventType> CONVERTER;
    public static final int OPERATIVE_EVENT_TYPE_LOAD_ERROR_VALUE = 2;
    public static final int OPERATIVE_EVENT_TYPE_LOAD_SUCCESS_VALUE = 6;
    public static final int OPERATIVE_EVENT_TYPE_NATIVE_START_ON_DISPLAY_READY_VALUE = 5;
    public static final int OPERATIVE_EVENT_TYPE_NATIVE_START_ON_SHOW_CALL_VALUE = 4;
    public static final int OPERATIVE_EVENT_TYPE_SHOW_ERROR_VALUE = 3;
    public static final int OPERATIVE_EVENT_TYPE_SPECIFIED_BY_AD_PLAYER_VALUE = 1;
    public static final int OPERATIVE_EVENT_TYPE_UNSPECIFIED_VALUE = 0;
    /**
     * Wire number, which is -1 for UNRECOGNIZED.
     */
    public final int value;

    static {
        CONVERTER = new Internal.EnumLiteMap<OperativeEventType>() {
            @Override
            public OperativeEventType findValueByNumber(int number) {
                return OperativeEventType.forNumber(number);
            }
        };
    }

    OperativeEventType(int value) {
        this.value = value;
    }

    /**
     * Returns a fresh array of all eight constants in declaration order.
     */
    public static OperativeEventType[] allValues() {
        return new OperativeEventType[]{OPERATIVE_EVENT_TYPE_UNSPECIFIED, OPERATIVE_EVENT_TYPE_SPECIFIED_BY_AD_PLAYER,
                OPERATIVE_EVENT_TYPE_LOAD_ERROR, OPERATIVE_EVENT_TYPE_SHOW_ERROR,
                OPERATIVE_EVENT_TYPE_NATIVE_START_ON_SHOW_CALL, OPERATIVE_EVENT_TYPE_NATIVE_START_ON_DISPLAY_READY,
                OPERATIVE_EVENT_TYPE_LOAD_SUCCESS, UNRECOGNIZED};
    }

    /**
     * Numbers 0 to 6 map to their constants, and any other number, including -1, yields null
     * rather than UNRECOGNIZED, so callers must handle null. For example, forNumber(6) gives
     * OPERATIVE_EVENT_TYPE_LOAD_SUCCESS and forNumber(7) gives null.
     */
    public static OperativeEventType forNumber(int value) {
        switch(value) {
            case 0: {
                return OperativeEventType.OPERATIVE_EVENT_TYPE_UNSPECIFIED;
            }
            case 1: {
                return OperativeEventType.OPERATIVE_EVENT_TYPE_SPECIFIED_BY_AD_PLAYER;
            }
            case 2: {
                return OperativeEventType.OPERATIVE_EVENT_TYPE_LOAD_ERROR;
            }
            case 3: {
                return OperativeEventType.OPERATIVE_EVENT_TYPE_SHOW_ERROR;
            }
            case 4: {
                return OperativeEventType.OPERATIVE_EVENT_TYPE_NATIVE_START_ON_SHOW_CALL;
            }
            case 5: {
                return OperativeEventType.OPERATIVE_EVENT_TYPE_NATIVE_START_ON_DISPLAY_READY;
            }
            case 6: {
                return OperativeEventType.OPERATIVE_EVENT_TYPE_LOAD_SUCCESS;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public final int getNumber() {
        // Ordinal 7 is UNRECOGNIZED, the last constant, so adding constants before it shifts this
        // case.
        switch(this.ordinal()) {
            case 7: {
                // UNRECOGNIZED has no defined number, so the precondition helper is given an error
                // message; 0 is returned only if that call returns.
                ProtoPreconditions.checkArgument("Can\'t get the number of an unknown enum value.");
                return 0;
            }
            default: {
                return this.value;
            }
        }
    }
}
