package unnamed;

/**
 * The look of a dialog button: COMMON keeps the button's own look, ALERT marks a risky action in
 * the alert colour, UNACTIVATED shows it in the inactive colour.
 */
public enum ButtonStyle {
    COMMON,
    ALERT,
    UNACTIVATED
}
