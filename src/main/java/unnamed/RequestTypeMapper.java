package unnamed;

/** Utility class for mapping {@link OperationType} values to {@link RequestType} values. */
public final class RequestTypeMapper {

    /**
     * Same mapping as {@link #toRequestType(OperationType)}.
     */
    public static final RequestType requestTypeOf(OperationType operationType) {
        return toRequestType(operationType);
    }

    /**
     * Maps an {@link OperationType} value to the corresponding request type.
     *
     * @param operationType the operation type to convert
     * @return the request type or {@code null} when there is no mapping
     */
    public static final RequestType toRequestType(OperationType operationType) {
        // Switching on a null operationType throws NullPointerException. A null return only means
        // an unmapped constant.
        return switch (operationType) {
            // SHOW and LOAD both map to REQUEST_TYPE_AD, so this mapping cannot be reversed
            // uniquely.
            case SHOW, LOAD -> RequestType.REQUEST_TYPE_AD;
            case LOAD_HEADER_BIDDING -> RequestType.REQUEST_TYPE_AD_PLAYER_CONFIG;
            case REFRESH -> RequestType.REQUEST_TYPE_AD_DATA_REFRESH;
            case PRIVACY_UPDATE -> RequestType.REQUEST_TYPE_PRIVACY_UPDATE;
            case INITIALIZATION_COMPLETED -> RequestType.REQUEST_TYPE_INITIALIZATION_COMPLETED;
            case TRANSACTION_EVENT -> RequestType.REQUEST_TYPE_TRANSACTION_EVENT;
            case LIFECYCLE_EVENT -> RequestType.REQUEST_TYPE_LIFECYCLE_EVENT;
            case GET_TOKEN -> RequestType.REQUEST_TYPE_GET_TOKEN_EVENT;
            case DIAGNOSTIC_EVENT -> RequestType.REQUEST_TYPE_DIAGNOSTIC_EVENT;
            case OPERATIVE_EVENT -> RequestType.REQUEST_TYPE_OPERATIVE_EVENT;
            case AD_VIEWER_REQUEST -> RequestType.REQUEST_TYPE_AD_VIEWER;
            // Every other constant maps to null.
            default -> null;
        };
    }
}
