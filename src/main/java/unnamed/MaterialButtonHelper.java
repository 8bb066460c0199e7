package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.focus.FocusRingDrawable;

/** A helper class to access styleable attributes for {@link MaterialButton}. */
public class MaterialButtonHelper {

  @NonNull public final MaterialButton button;

  /** A flag that marks if the shape and background has been overwritten. */
  public boolean backgroundOverwritten = false;

  public int insetLeft, insetTop, insetRight, insetBottom;

  @NonNull public ShapeAppearanceProvider shapeAppearanceModel;

  public int cornerRadius;

  /** If non null, applied to every shape drawable that is created. */
  @Nullable public ShapeTheme shapeTheme;

  public int strokeWidth;

  @Nullable public ColorStateList rippleColor;

  @Nullable public ColorStateList strokeColor;

  @Nullable public ColorStateList backgroundTint;

  public boolean hasCornerRadius = false;

  @Nullable public PorterDuff.Mode backgroundTintMode;

  public boolean checkable;

  @Nullable public ShapedBackgroundDrawable.ShadowMode shadowCompatMode;

  public int borderWidth;

  public boolean toggleable = true;

  public RippleDrawable rippleDrawable;

  @Nullable public Drawable rippleMask;

  public boolean compatElevation = false;

  public MaterialButtonHelper(@NonNull MaterialButton button, @NonNull ShapeAppearanceProvider shapeAppearanceModel) {
    this.button = button;
    this.shapeAppearanceModel = shapeAppearanceModel;
  }

  /**
   * 设置描边绘制
   *
   * @param strokeWidth 描边宽度
   */
  public void setStrokeWidth(int strokeWidth) {
    if (this.strokeWidth != strokeWidth) {
      this.strokeWidth = strokeWidth;
      updateStroke();
    }
  }


  public void setShapeTheme(@Nullable ShapeTheme shapeTheme) {
    this.shapeTheme = shapeTheme;
    // The shape theme is pushed to existing drawables only for a StateSelector model. Otherwise it
    // is used when the next drawables are created.
    if (shapeAppearanceModel instanceof StateSelector) {
      updateShapeAppearance();
    }
  }

  /** Set the background tint for the button. */
  public void setBackgroundTint(@Nullable ColorStateList backgroundTint) {
    // Compares references, so an equal but distinct list is still reapplied.
    if (this.backgroundTint != backgroundTint) {
      this.backgroundTint = backgroundTint;
      if (getBackgroundShape() != null) {
        getBackgroundShape().setTintList(this.backgroundTint);
      }
    }
  }

  @Nullable
  public ShapeAppearanceAware getMaskLayer() {
    if (rippleDrawable != null) {
      Drawable drawable = rippleDrawable.findDrawableByLayerId(android.R.id.mask);
      if (drawable instanceof ShapeAppearanceAware) {
        return (ShapeAppearanceAware) drawable;
      }
    }
    return null;
  }

  /** Set a new {@link PorterDuff.Mode} for the background tint. */
  public void setBackgroundTintMode(@Nullable PorterDuff.Mode backgroundTintMode) {
    if (this.backgroundTintMode != backgroundTintMode) {
      this.backgroundTintMode = backgroundTintMode;
      // A null mode is stored but not pushed, so the drawable keeps its previous tint mode.
      if ((getBackgroundShape() != null) && (this.backgroundTintMode != null)) {
        getBackgroundShape().setTintMode(this.backgroundTintMode);
      }
    }
  }

  public int getInsetBottom() {
    return insetBottom;
  }

  /**
   * Returns the {@link ShapedBackgroundDrawable} that backs the background of the MaterialButton.
   */
  @Nullable
  public ShapedBackgroundDrawable getBackgroundShape() {
    return findShapeDrawable(false);
  }

  @Nullable
  public final ShapedBackgroundDrawable findShapeDrawable(boolean isInner) {
    // Relies on the layout built by createRippleDrawable. Ripple layer 0 is an InsetDrawable
    // around a LayerDrawable whose index 0 is the inner stroke shape and index 1 is the background
    // shape. A ripple built any other way makes these casts throw. The result is null only before
    // any ripple exists.
    return rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0
        ? ((ShapedBackgroundDrawable)
            ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable())
                .getDrawable(isInner ? 0 : 1))
        : null;
  }

  @Nullable
  public ColorStateList getRippleColor() {
    return rippleColor;
  }

  /**
   * Sets the space around the button for insets in the background drawables.
   *
   * @param bottom the amount the button insets on its bottom edge
   */
  public void setInsetBottom(int bottom) {
    updateInsets(insetLeft, insetTop, insetRight, bottom);
  }

  /** Sets whether the button is toggleable. */
  public void setToggleable(boolean toggleable) {
    this.toggleable = toggleable;
  }

  /** Set the background shape tint. */
  public void setShapeTint(int tint) {
    if (getBackgroundShape() != null) {
      // This tint is not stored in backgroundTint, so a later rebuild of the background drops it.
      getBackgroundShape().setTint(tint);
    }
  }

  /** Installs a new ripple background and syncs the background shape with the button. */
  public final void updateInternalBackground() {
    // Replaces the whole background, so state held only by the old drawables is lost. The border
    // width, current drawable state and focus ring target are reapplied to the new background
    // shape below.
    button.setInternalBackground(createRippleDrawable());

    ShapedBackgroundDrawable newMaterialShapeDrawable = getBackgroundShape();
    if (newMaterialShapeDrawable != null) {
      newMaterialShapeDrawable.setBorderWidth(borderWidth);
      // Syncs the fresh drawable with the button's current state now, rather than at the next
      // state change.
      newMaterialShapeDrawable.setState(button.getDrawableState());
    }

    FocusRingDrawable focusedRingDrawable =
        FocusRingDrawable.super__2(button.getBackground());
    if (focusedRingDrawable != null) {
      focusedRingDrawable.private__2(newMaterialShapeDrawable);
    }
  }

  public int getInsetLeft() {
    return insetLeft;
  }

  /** Mark the background as overwritten */
  public void applySupportBackgroundTint() {
    // Once set, updateInsets stops rebuilding the internal background.
    backgroundOverwritten = true;
    button.setSupportBackgroundTintList(backgroundTint);
    button.setSupportBackgroundTintMode(backgroundTintMode);
  }

  public final void updateShapeAppearance() {
    ShapedBackgroundDrawable materialShapeDrawable = getBackgroundShape();
    if (materialShapeDrawable != null) {
      materialShapeDrawable.setShapeAppearance(shapeAppearanceModel);
      if (shapeTheme != null) {
        materialShapeDrawable.setShapeTheme(shapeTheme);
      }
    }
    ShapedBackgroundDrawable materialInnerDrawable = getInnerShapeDrawable();
    if (materialInnerDrawable != null) {
      materialInnerDrawable.setShapeAppearance(shapeAppearanceModel);
      if (shapeTheme != null) {
        materialInnerDrawable.setShapeTheme(shapeTheme);
      }
    }
    ShapeAppearanceAware maskLayer = getMaskLayer();
    if (maskLayer != null) {
      if (maskLayer instanceof ShapedBackgroundDrawable) {
        ShapedBackgroundDrawable maskLayerMaterialShape = (ShapedBackgroundDrawable) maskLayer;
        maskLayerMaterialShape.setShapeAppearance(shapeAppearanceModel);
        if (shapeTheme != null) {
          maskLayerMaterialShape.setShapeTheme(shapeTheme);
        }
      } else {
        // A mask that is not a ShapedBackgroundDrawable gets only the default shape. It gets no
        // state-specific shapes and no shape theme.
        maskLayer.setShapeAppearanceModel(shapeAppearanceModel.getDefaultShape());
      }
    }
  }

  @NonNull
  public ShapeAppearanceProvider getShapeAppearanceModel() {
    return shapeAppearanceModel;
  }

  /** Sets whether the button is checkable. */
  public void setCheckable(boolean checkable) {
    this.checkable = checkable;
  }

  /**
   * Creates the button background: a RippleDrawable over an inset layer holding the stroke shape
   * and the background shape.
   */
  public final Drawable createRippleDrawable() {
    ShapedBackgroundDrawable backgroundShape = new ShapedBackgroundDrawable(shapeAppearanceModel);
    if (shapeTheme != null) {
      backgroundShape.setShapeTheme(shapeTheme);
    }
    if (shadowCompatMode != null) {
      backgroundShape.setShadowMode(shadowCompatMode);
    }

    Context context = button.getContext();
    backgroundShape.attachContext(context);
    backgroundShape.setTintList(backgroundTint);
    if (backgroundTintMode != null) {
      backgroundShape.setTintMode(backgroundTintMode);
    }
    backgroundShape.setStroke(strokeWidth, strokeColor);

    ShapedBackgroundDrawable rippleShape = new ShapedBackgroundDrawable(shapeAppearanceModel);

    if (shapeTheme != null) {
      rippleShape.setShapeTheme(shapeTheme);
    }
    // The inner shape has a transparent fill and only draws a solid stroke. With compatElevation
    // off, that stroke is transparent too.
    rippleShape.setTint(Color.TRANSPARENT);
    rippleShape.setSolidStroke(
        strokeWidth,
        compatElevation ? ThemeColors.resolveColor(button, ThemeAttrIds.compatStrokeColor) : Color.TRANSPARENT);

    ShapedBackgroundDrawable rippleMaskShape = new ShapedBackgroundDrawable(shapeAppearanceModel);

    // Kept in a field so the mask can be reached later. The opaque white tint makes the whole
    // shape count as ripple area.
    rippleMask = rippleMaskShape;
    if (shapeTheme != null) {
      rippleMaskShape.setShapeTheme(shapeTheme);
    }
    rippleMask.setTint(Color.WHITE);

    // Layer order matters: findShapeDrawable reads index 0 as the inner shape and index 1 as the
    // background. The mask uses the same shape model, so the ripple is clipped to the button
    // outline.
    rippleDrawable = new RippleDrawable(RippleColors.forRipple(rippleColor), wrapInInset(
                      new LayerDrawable(new Drawable[] {rippleShape, backgroundShape})), rippleMask);

    FocusRingDrawable.switch__2(context, rippleDrawable);
    return rippleDrawable;
  }

  public final void updateStroke() {
    ShapedBackgroundDrawable materialShapeDrawable = getBackgroundShape();
    ShapedBackgroundDrawable materialInnerDrawable = getInnerShapeDrawable();
    // The inner and background shapes live in the same layer, so both exist or neither does.
    if (materialShapeDrawable != null) {
      materialShapeDrawable.setStroke(strokeWidth, strokeColor);
      if (materialInnerDrawable != null) {
        materialInnerDrawable.setSolidStroke(
            strokeWidth,
            compatElevation ? ThemeColors.resolveColor(button, ThemeAttrIds.compatStrokeColor) : Color.TRANSPARENT);
      }
    }
  }

  public int getInsetRight() {
    return insetRight;
  }

  /**
   * InsetDrawable takes the insets at construction. Changing an inset therefore needs a new
   * drawable (see updateInsets).
   */
  public final InsetDrawable wrapInInset(Drawable drawable) {
    return new InsetDrawable(drawable, insetLeft, insetTop, insetRight, insetBottom);
  }

  /**
   * Set the {@link ShapeAppearanceProvider} for the button
   *
   * @param shapeAppearanceModel ShapeAppearanceProvider for the button
   */
  public void setShapeAppearanceModelValue(@NonNull ShapeAppearanceProvider shapeAppearanceModel) {
    this.shapeAppearanceModel = shapeAppearanceModel;
    updateShapeAppearance();
  }

  /** Get the background tint */
  @Nullable
  public ColorStateList getBackgroundTint() {
    return backgroundTint;
  }

  public void setCompatElevation(boolean compatElevationValue) {
    this.compatElevation = compatElevationValue;
    updateStroke();
  }


  /**
   * Sets the space around the button for insets in the background drawables.
   *
   * @param top the amount the button insets on its top edge
   */
  public void setInsetTop(int top) {
    updateInsets(insetLeft, top, insetRight, insetBottom);
  }

  @Nullable
  public PorterDuff.Mode getBackgroundTintModeValue() {
    return backgroundTintMode;
  }

  /** Gets the radius of all the corners of the shape drawn as the background. */
  public int getCornerRadius() {
    return cornerRadius;
  }

  /**
   * Sets the {@link ShapeAppearanceProvider} for the button that includes all four corners rounded by
   * the given radius.
   */
  public void setCornerRadius(int radius) {
    // hasCornerRadius makes the first call apply even when the radius equals the initial 0.
    if (hasCornerRadius && (this.cornerRadius == radius)) {
      return;
    }
    this.cornerRadius = radius;
    this.hasCornerRadius = true;
    setShapeAppearanceModelValue(shapeAppearanceModel.withCornerRadius(radius));
  }

  /** Set a new {@code ShadowMode} for the background shadow. */
  public void setShadowCompatMode(ShapedBackgroundDrawable.ShadowMode mode) {
    shadowCompatMode = mode;
    ShapedBackgroundDrawable backgroundShape = getBackgroundShape();
    if (backgroundShape != null) {
      backgroundShape.setShadowMode(mode);
    }
  }

  /**
   * Sets the space around the button for insets in the background drawables.
   *
   * @param left the amount the button insets on its left edge
   * @param top the amount the button insets on its top edge
   * @param right the amount the button insets on its right edge
   * @param bottom the amount the button insets on its bottom edge
   */
  public final void updateInsets(int left, int top, int right, int bottom) {
    // Get the old padding values so that the existing padding will not be impacted.
    int oldStart = button.getPaddingStart();
    int oldTop = button.getPaddingTop();
    int oldEnd = button.getPaddingEnd();
    int oldBottom = button.getPaddingBottom();

    // The old insets are saved before being overwritten so the padding can be shifted by the
    // difference.
    int oldInsetLeft = insetLeft;
    int oldInsetTop = insetTop;
    int oldInsetRight = insetRight;
    int oldInsetBottom = insetBottom;

    insetLeft = left;
    insetTop = top;
    insetRight = right;
    insetBottom = bottom;

    if (!backgroundOverwritten) {
      // Rebuilds the background so wrapInInset picks up the new insets. An overwritten background
      // is left alone.
      updateInternalBackground();
    }

    // Keeps content padding constant while the inset changes. Example: top padding 20 with old
    // inset 4, new inset 6 gives 20 + 6 - 4 = 22.
    button.setPaddingRelative(
        oldStart + left - oldInsetLeft,
        oldTop + top - oldInsetTop,
        oldEnd + right - oldInsetRight,
        oldBottom + bottom - oldInsetBottom);
  }

  @Nullable
  public final ShapedBackgroundDrawable getInnerShapeDrawable() {
    return findShapeDrawable(true);
  }

  public boolean isBackgroundOverwritten() {
    return backgroundOverwritten;
  }

  /** Returns whether the button is checkable. */
  public boolean isCheckable() {
    return checkable;
  }

  public void setInsetLeft(int left) {
    updateInsets(left, insetTop, insetRight, insetBottom);
  }

  @NonNull
  public ShapeModel getShapeDrawableShape() {
    return shapeAppearanceModel.getDefaultShape();
  }

  /** Returns the value of the {@code isToggleable} attribute */
  public boolean isToggleable() {
    return toggleable;
  }

  public void setStrokeColor(@Nullable ColorStateList strokeColor) {
    if (this.strokeColor != strokeColor) {
      this.strokeColor = strokeColor;
      updateStroke();
    }
  }

  /** Returns the top inset of the background drawables. */
  public int getInsetTop() {
    return insetTop;
  }

  @Nullable
  public ColorStateList getStrokeColor() {
    return strokeColor;
  }

  /**
   * Reads the styled values into the fields, then installs the background and adds the insets to
   * the current padding. The padding step assumes the insets are not in the padding yet, so a
   * second call would add them twice.
   */
  public void loadFromAttributes(TypedArray attributes) {
    insetLeft = attributes.getDimensionPixelOffset(AttrIds.MaterialButton_insetLeft, 0);
    insetRight = attributes.getDimensionPixelOffset(AttrIds.MaterialButton_insetRight, 0);
    insetTop = attributes.getDimensionPixelOffset(AttrIds.MaterialButton_insetTop, 0);
    insetBottom = attributes.getDimensionPixelOffset(AttrIds.MaterialButton_insetBottom, 0);
    if (attributes.hasValue(AttrIds.MaterialButton_cornerRadius)) {
      cornerRadius = attributes.getDimensionPixelSize(AttrIds.MaterialButton_cornerRadius, -1);
      // If no ripple exists yet, updateShapeAppearance finds no drawables. The new model is then
      // used by createRippleDrawable through updateInternalBackground below.
      setShapeAppearanceModelValue(shapeAppearanceModel.withCornerRadius(cornerRadius));
      hasCornerRadius = true;
    }
    strokeWidth = attributes.getDimensionPixelSize(AttrIds.MaterialButton_strokeWidth, 0);

    // -1 is read when the attribute is absent, with SRC_IN passed as the fallback mode.
    backgroundTintMode = TintModes.toPorterDuffMode(
                    attributes.getInt(AttrIds.MaterialButton_backgroundTintMode, -1), PorterDuff.Mode.SRC_IN);
    backgroundTint = TypedArrays.getColorStateList(
        button.getContext(), attributes, AttrIds.MaterialButton_backgroundTint);
    strokeColor = TypedArrays.getColorStateList(
        button.getContext(), attributes, AttrIds.MaterialButton_strokeColor);
    rippleColor = TypedArrays.getColorStateList(
        button.getContext(), attributes, AttrIds.MaterialButton_rippleColor);
    checkable = attributes.getBoolean(AttrIds.MaterialButton_checkable, false);
    borderWidth = attributes.getDimensionPixelSize(AttrIds.MaterialButton_borderWidth, 0);
    toggleable = attributes.getBoolean(AttrIds.MaterialButton_toggleable, true);

    // Padding is captured before the background is installed, because setting a background
    // drawable can replace the view's padding with the drawable's.
    final int paddingStart = button.getPaddingStart();
    final int paddingTop = button.getPaddingTop();
    final int paddingEnd = button.getPaddingEnd();
    final int paddingBottom = button.getPaddingBottom();
    if (attributes.hasValue(AttrIds.MaterialButton_background)) {
      applySupportBackgroundTint();
    } else {
      updateInternalBackground();
    }
    button.setPaddingRelative(
        paddingStart + insetLeft,
        paddingTop + insetTop,
        paddingEnd + insetRight,
        paddingBottom + insetBottom);
  }

  /** Sets the ripple color of the button background. */
  public void setRippleColor(@Nullable ColorStateList rippleColor) {
    if (this.rippleColor != rippleColor) {
      this.rippleColor = rippleColor;
      // Pushed only when the current background is a RippleDrawable. Otherwise the color waits for
      // the next createRippleDrawable.
      if (button.getBackground() instanceof RippleDrawable) {
        ((RippleDrawable) button.getBackground())
            .setColor(RippleColors.forRipple(rippleColor));
      }
    }
  }

  /* Returns the shape theme used by the button */
  @Nullable
  public ShapeTheme getShapeTheme() {
    return shapeTheme;
  }

  public void setInsetRight(int right) {
    updateInsets(insetLeft, insetTop, right, insetBottom);
  }

  public int getStrokeWidth() {
    return strokeWidth;
  }
}
