package unnamed;

import core.writer.widget.divider.DividerView;

/**
 * Applies a divider color as the background of a [DividerView].
 */
public final class DividerColorizer {
    /**
     * Sets [view]'s background from [argb]. A fully transparent color is skipped.
     */
    public void applyColor(DividerView view, int argb) {
        // Only the alpha byte is tested; e.g. 0x00FF0000 is skipped even though its red channel is
        // set.
        if ((argb & 0xFF000000) == 0) return;
        view.setBackground(BackgroundFactories.COLOR.create(argb));
    }
}
