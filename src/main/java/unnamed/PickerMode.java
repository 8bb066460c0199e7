package unnamed;

/**
 * What a theme part is picked from: an image, a colour, or a schedule.
 */
public enum PickerMode {
    IMAGE,
    COLOR,
    SCHEDULE
}
