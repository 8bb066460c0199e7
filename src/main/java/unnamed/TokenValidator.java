package unnamed;

/**
 * The OrDefault methods ignore defaultToken unless an implementation overrides them.
 */
public interface TokenValidator {
    enum TokenStatus { OK, EXPIRED, INVALID }

    /**
     * now is a boxed Long, so a null argument is possible.
     */
    TokenStatus validate(String token, Long now);

    String extractToken(io.milton.http.final_ request);

    /**
     * By default, this simply calls {@link #extractToken(io.milton.http.final_)} and ignores
     * the default.
     *
     * @param request the incoming HTTP request
     * @param defaultToken ignored by the default implementation
     * @return the extracted token
     */
    default String extractTokenOrDefault(io.milton.http.final_ request, String defaultToken) {
        return extractToken(request);
    }

    /**
     * By default, this simply delegates to {@link #validate(String, Long)} and ignores
     * {@code defaultToken}.
     *
     * @param token the token to validate
     * @param now   the current time
     * @param defaultToken ignored by the default implementation
     * @return a {@link TokenStatus} indicating the result of validation
     */
    default TokenStatus validateOrDefault(String token, Long now, String defaultToken) {
        return validate(token, now);
    }
}
