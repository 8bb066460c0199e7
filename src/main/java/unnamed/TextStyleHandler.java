/*
 * Base binder that reads the editor text's Dimensions and forwards them to one of five hooks, all
 * empty here, for subclasses to override. canBind applies them with init true before deferring to
 * the superclass. bind applies them again with init false, so a hook can tell first setup from
 * later binds.
 */
package unnamed;

import android.view.View;

public abstract class TextStyleHandler extends ViewHolderBinder {
    public TextStyleHandler() {
        super(null);
    }

    public void clearStyle(EditorBarFragment barComponent, boolean init) {
    }

    public void applyReset(EditorBarFragment barComponent, boolean init) {
    }

    public void applyMargin(EditorBarFragment barComponent, boolean init, int horizontal, int vertical) {
    }

    public void applyPadding(EditorBarFragment barComponent, boolean init, int horizontal, int vertical) {
    }

    public void applyBorder(EditorBarFragment barComponent, boolean init, int horizontal, int vertical) {
    }

    /**
     * Dispatches on the Dimensions subtype. init is passed through unchanged as each hook's init
     * argument.
     */
    public void applyStyle(EditorBarFragment barComponent, Dimensions dim, boolean init) {
        // Padding goes to applyMargin and Margin goes to applyPadding. Fixed goes to clearStyle,
        // Flexible passes its width and height to applyBorder, and Auto goes to applyReset. Any
        // other subtype reaches Branches.noneMatched.
        if (dim instanceof Dimensions.Padding) {
            Dimensions.Padding p = (Dimensions.Padding) dim;
            this.applyMargin(barComponent, init, p.getHorizontal(), p.getVertical());
        } else if (dim instanceof Dimensions.Fixed) {
            this.clearStyle(barComponent, init);
        } else if (dim instanceof Dimensions.Margin) {
            Dimensions.Margin pph = (Dimensions.Margin) dim;
            this.applyPadding(barComponent, init, pph.getHorizontal(), pph.getVertical());
        } else if (dim instanceof Dimensions.Flexible) {
            this.applyBorder(barComponent, init, dim.getWidth(),
                    dim.getHeight());
        } else if (dim instanceof Dimensions.Auto) {
            this.applyReset(barComponent, init);
        } else {
            Branches.noneMatched();
        }

    }

    @Override
    public boolean canBind(EditorBarFragment barComponent, View view) {
        // Styling runs before super.canBind decides, so it happens even when the binding is
        // refused.
        this.applyStyle(barComponent, barComponent.getEditor().getTextOpt().getDimensions(), true);
        return super.canBind(barComponent, view);
    }

    @Override
    public void bind(EditorBarFragment barComponent, View view) {
        this.applyStyle(barComponent, barComponent.getEditor().getTextOpt().getDimensions(), false);
    }

}
