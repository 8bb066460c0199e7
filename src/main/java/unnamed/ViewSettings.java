package unnamed;

/** The size (dp), end margin (dp) and background of the view a ContainerViewFactory makes. */
public interface ViewSettings {
    float getWidthRatio();

    float getHeightRatio();

    float getEndMargin();

    int getBackgroundRes();
}
