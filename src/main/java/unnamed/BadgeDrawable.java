/*
 * Draws a badge, either a plain shape or a shape with centered text or a number, placed relative
 * to an anchor view. The constructor builds a BadgeState from the given attributes, creates the
 * shape drawable and text helper, and calls updateAllState to push every state value into paint,
 * shape and geometry. attachToAnchor stores weak references to the anchor and an optional
 * FrameLayout. updateBadgeBounds then runs calculateBounds to set centerX, centerY, halfWidth and
 * halfHeight, and nudges them to stay inside the nearest unclipped ancestor. draw and drawText
 * read those four fields, and number formatting reads maxNumber, which updateMaxNumber must set
 * first.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;

public class BadgeDrawable extends Drawable implements TextDrawableHelper.Listener {
    /**
     * Held weakly so the badge does not keep the context alive; methods that need it skip their
     * work or return an empty or null result once it is cleared.
     */
    public final WeakReference<Context> contextRef;
    public final MaterialShapeDrawable shapeDrawable;
    public final TextDrawableHelper textHelper;
    /**
     * Half extents in pixels written by calculateBounds; the badge spans centerX ± halfWidth and
     * centerY ± halfHeight, and the edge helpers below read them.
     */
    public float halfHeight;
    public float halfWidth;
    /**
     * Fixed half size taken from the state's large or small size. -1 means none was set, so the
     * halves come from the state's widths and heights and the corner radius is left to the shape
     * style.
     */
    public float customSize;
    /**
     * Largest count shown in full, set by updateMaxNumber; -2 turns off the cap in formatNumber
     * and getQuantityText.
     */
    public int maxNumber;
    /**
     * Badge rectangle in the anchor layout's coordinates when one is attached, else in the
     * anchor's own drawing coordinates; it also supplies the intrinsic width and height.
     */
    public final android.graphics.Rect badgeBounds;
    public float centerY;
    public float centerX;
    /**
     * Both anchors are weak; the layout may be null, in which case positions are relative to the
     * anchor view itself.
     */
    public WeakReference<View> anchorViewRef;
    public WeakReference<FrameLayout> anchorLayoutRef;
    public final BadgeState state;
    public static final int DEFAULT_THEME_RES = AttrIds4.DEFAULT_BADGE_THEME_ATTR;
    public static final int DEFAULT_STYLE_RES = StyleIds.DEFAULT_BADGE_STYLE;

    public BadgeDrawable(Context context, int badgeNumber, int defStyleAttr, int defStyleRes, BadgeState.Builder builder) {
        this.contextRef = new WeakReference<>(context);
        ThemeUtils.checkTheme(context);
        this.badgeBounds = new Rect();
        this.textHelper = new TextDrawableHelper(this);
        this.textHelper.getTextPaint().setTextAlign(Paint.Align.CENTER);
        // The state must exist before the shape model below, because hasBadgeContent reads it to
        // choose the large or small shape style and overlay.
        this.state = new BadgeState(context, badgeNumber, defStyleAttr, defStyleRes, builder);

        ShapeAppearanceModel shapeAppearanceModel =
                ShapeAppearanceModel.createFromStyleDefault(context, hasBadgeContent() ? this.state.getLargeShapeStyle() : this.state.getSmallShapeStyle(), hasBadgeContent() ? this.state.getLargeShapeOverlay() : this.state.getSmallShapeOverlay()).build();
        this.shapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);

        // Runs last since it reads every field set above; no anchor is attached yet, so its bounds
        // passes do nothing until attachToAnchor.
        updateAllState();
    }

    public static BadgeDrawable createDefault(Context context) {
        // Starts with badge number 0 and no builder, using the default theme attribute and style.
        return new BadgeDrawable(context, 0, DEFAULT_THEME_RES, DEFAULT_STYLE_RES, (BadgeState.Builder) null);
    }


    /**
     * Text wins over a number: a badge in number mode reports no number once text is set.
     */
    public boolean hasNumber() {
        return !this.state.hasText() && this.state.isNumberMode();
    }

    public boolean hasText() {
        return this.state.hasText();
    }

    public final boolean hasBadgeContent() {
        return this.hasText() || this.hasNumber();
    }

    public int getMaxNumber() {
        return this.state.getMaxNumber();
    }



    /**
     * Lets the badge draw past the parent's bounds and padding. The parent must be a ViewGroup:
     * any other parent fails the cast, and an anchor with no parent throws on the first setter
     * call.
     */
    public static void disableParentClipping(View anchorView) {
        ViewGroup parent = (ViewGroup) anchorView.getParent();
        parent.setClipChildren(false);
        parent.setClipToPadding(false);
    }


    /**
     * Stores the anchors, then recomputes bounds and redraws; anchorLayout may be null.
     */
    public void attachToAnchor(View anchorView, FrameLayout anchorLayout) {
        this.anchorViewRef = new WeakReference<>(anchorView);
        this.anchorLayoutRef = new WeakReference<>(anchorLayout);
        disableParentClipping(anchorView);
        this.updateBadgeBounds();
        this.invalidateSelf();
    }

    /**
     * Re-runs attachToAnchor with the stored references so state changes re-flow the position.
     * Does nothing if the badge was never attached or the anchor view has been collected.
     */
    public final void reattachAnchor() {
        if (this.anchorViewRef != null) {
            if (this.anchorViewRef.get() != null) {
                View anchorView = (View) this.anchorViewRef.get();
                FrameLayout anchorLayout =
                        this.anchorLayoutRef != null
                                ? (FrameLayout) this.anchorLayoutRef.get()
                                : null;
                this.attachToAnchor(anchorView, anchorLayout);
            }
        }
    }


    /**
     * Adds the content-dependent base, an extra offset only when offsetMode is 1, and the
     * horizontal padding. Example: large base 4, offsetMode 1, largeOffset 2, padding 1 gives 7;
     * with offsetMode 0 it gives 5.
     */
    public final int getHorizontalOffset() {
        int gravityOffset = hasBadgeContent() ? this.state.getLargeHorizontalBase() : this.state.getSmallHorizontalBase();
        return gravityOffset + (this.state.offsetMode == 1 ? (hasBadgeContent() ? this.state.largeOffset : this.state.smallOffset) : 0) + this.state.getHorizontalPadding();
    }


    /**
     * Starts from the top offset for a dot, or from the large top offset for a badge with content,
     * which is pulled toward largeTopOffset minus largeTopDelta as the font scale grows.
     */
    public final int getVerticalOffset() {
        int gravityOffset = this.state.getTopOffset();
        if (hasBadgeContent()) {
            gravityOffset = this.state.getLargeTopOffset();
            Context context = (Context)this.contextRef.get();
            if (context != null) {
                // Blend towards the reduced offset depending on the font scale
                float animFactor = MathUtils.lerpInRange(0.0F, 1.0F, 0.3F, 1.0F, ResourceUtils.getFontScale(context) - 1.0F);
                gravityOffset = MathUtils.lerp(gravityOffset, gravityOffset - this.state.getLargeTopDelta(), animFactor);
            }
        }

        // In offsetMode 0 the offset is measured to the badge's edge, so the rounded half height
        // is taken off: offset 10 with halfHeight 8.4 becomes 2 before the vertical base is added.
        if (state.offsetMode == 0) {
            gravityOffset -= Math.round(halfHeight);
        }
        return gravityOffset + this.state.getVerticalBaseOffset();
    }

    /**
     * Left edge shifted by the offset gathered while climbing parents; a negative result means the
     * badge sticks out past the left of the ancestor reached.
     */
    public final float computeLeftOffset(float offsetWidth) {
        return centerX - halfWidth + offsetWidth;
    }

    /**
     * Top edge shifted by the gathered offset; a negative result means the badge sticks out above
     * the ancestor reached.
     */
    public final float computeTopOffset(float topOffset) {
        return centerY - halfHeight + topOffset;
    }

    /**
     * Derives the cap from a digit count: 3 digits gives 10^2 − 1 = 99, so counts up to 99 are
     * shown in full. A max digits of -2 falls back to the state's explicit max number.
     */
    public final void updateMaxNumber() {
        if (getMaxDigits() != -2) {
            maxNumber = (int) Math.pow(10.0, getMaxDigits() - 1.0) - 1;
        } else {
            maxNumber = getMaxNumber();
        }

    }


    /**
     * Order matters: shape and text appearance are set before bounds are measured, refreshBadge
     * sets maxNumber before the final bounds pass measures formatted text, and visibility is
     * applied last.
     */
    public final void updateAllState() {
        updateShapeAppearance();
        updateTextAppearance();
        refreshBadge();
        updateAppearance();
        updateTextAlpha();
        updateBadgeColor();
        updateTextColor();
        reattachAnchor();
        updateBadgeBounds();
        updateVisibility();
    }

    /**
     * The text paint carries the badge alpha so the label fades together with the shape.
     */
    public final void updateTextAlpha() {
        this.textHelper.getTextPaint().setAlpha(this.getAlpha());
        this.invalidateSelf();
    }

    public final void updateTextColor() {
        this.textHelper.getTextPaint().setColor(this.state.getBadgeTextColor());
        this.invalidateSelf();
    }

    /**
     * Marks the text dirty so the helper remeasures, then rebuilds the shape and bounds because
     * the content may have switched between the dot and labelled styles.
     */
    public final void updateAppearance() {
        this.textHelper.setTextDirty(true);
        this.updateShapeAppearance();
        this.updateBadgeBounds();
        this.invalidateSelf();
    }


    /**
     * Recomputes the cap first, since the formatted number, and so the measured width, depends on
     * it.
     */
    public final void refreshBadge() {
        this.updateMaxNumber();
        this.textHelper.setTextDirty(true);
        this.updateBadgeBounds();
        this.invalidateSelf();
    }


    public int getNumber() {
        // Outside number mode the count reads as 0.
        return this.state.isNumberMode() ? this.state.getNumber() : 0;
    }

    @Override
    public int getAlpha() {
        return this.state.getAlpha();
    }

    @Override
    public void setAlpha(int alpha) {
        // Stores alpha in the state, which getAlpha reads back, then mirrors it onto the text
        // paint.
        this.state.setAlpha(alpha);
        this.updateTextAlpha();
    }

    public final void updateVisibility() {
        boolean visible = this.state.isVisible();
        // Passes false for restart, so becoming visible does not restart any animation.
        this.setVisible(visible, false);
    }

    public final void updateBadgeColor() {
        // The fill comes from the state's single background color wrapped as a ColorStateList.
        ColorStateList backgroundColor = ColorStateList.valueOf(this.state.getBackgroundColor());
        if (this.shapeDrawable.getFillColor() != backgroundColor) {
            this.shapeDrawable.setFillColor(backgroundColor);
            this.invalidateSelf();
        }

    }

    /**
     * Does nothing without a live context and anchor. The anchor's drawing rect is moved into the
     * anchor layout's coordinates when one is attached, the center and half sizes are recomputed,
     * and badgeBounds is rebuilt from them.
     */
    public final void updateBadgeBounds() {
        Context context = (Context) this.contextRef.get();
        View anchorView = this.anchorViewRef != null ? (View) this.anchorViewRef.get() : null;
        if (context != null && anchorView != null) {
            Rect oldBounds = new Rect();
            oldBounds.set(this.badgeBounds);
            Rect anchorRect = new Rect();
            anchorView.getDrawingRect(anchorRect);

            ViewGroup anchorLayout = this.anchorLayoutRef != null ? (ViewGroup) this.anchorLayoutRef.get() : null;
            if (anchorLayout != null) {
                anchorLayout.offsetDescendantRectToMyCoords(anchorView, anchorRect);
            }

            this.calculateBounds(anchorRect, anchorView);
            BadgeUtils.setBadgeBounds(this.badgeBounds, this.centerX, this.centerY, this.halfWidth, this.halfHeight);
            // With a fixed size, the corner radius equals that half size.
            if (this.customSize != -1.0F) {
                this.shapeDrawable.setCornerRadius(this.customSize);
            }

            // The shape drawable's bounds are only reset when the rectangle actually moved or
            // resized.
            if (!oldBounds.equals(this.badgeBounds)) {
                this.shapeDrawable.setBounds(this.badgeBounds);
            }

        }
    }


    /**
     * Sizes the badge, places its center by gravity, alignment and layout direction, then keeps it
     * inside an unclipped ancestor. Size example with no fixed size: large 16×16 gives halves of 8
     * and 8; text 20 wide with padding 4 gives 14, and text 10 tall with padding 2 gives 7, so the
     * halves end as 14 and 8.
     */
    public final void calculateBounds(Rect anchorBounds, View view) {
        this.customSize = this.hasBadgeContent() ? (float) this.state.largeSize : (float) this.state.smallSize;
        float defaultHeightHalf;
        float defaultWidthHalf;
        if (this.customSize != -1.0F) {
            defaultHeightHalf = this.customSize;
            defaultWidthHalf = this.customSize;
        } else {
            defaultWidthHalf = Math.round((this.hasBadgeContent() ? this.state.largeWidth : this.state.smallWidth) / 2.0F);
            defaultHeightHalf = Math.round((this.hasBadgeContent() ? this.state.largeHeight : this.state.smallHeight) / 2.0F);
        }

        if (this.hasBadgeContent()) {
            String badgeContent = this.getBadgeContent();
            defaultWidthHalf = Math.max(defaultWidthHalf, this.textHelper.measureTextWidth(badgeContent) / 2.0F + this.state.getTextHorizontalPadding());
            defaultHeightHalf = Math.max(defaultHeightHalf, this.textHelper.measureTextHeight(badgeContent) / 2.0F + this.state.getTextVerticalPadding());
            // The badge is never narrower than it is tall
            defaultWidthHalf = Math.max(defaultWidthHalf, defaultHeightHalf);
        }

        this.halfWidth = defaultWidthHalf;
        this.halfHeight = defaultHeightHalf;


        // Read only after halfHeight is set, since offsetMode 0 subtracts it.
        int verticalOffset = this.getVerticalOffset();
        // For these two gravity values the center sits above the anchor's bottom edge; every other
        // value places it below the anchor's top edge.
        switch (this.state.getBadgeGravity()) {
            case 8388691:
            case 8388693:
                this.centerY = (float) (anchorBounds.bottom - verticalOffset);
                break;
            default:
                this.centerY = (float) (anchorBounds.top + verticalOffset);
        }


        // Layout direction 0 is left-to-right; the other case mirrors left and right. Example for
        // the default branch with alignment 0, left-to-right, right edge 100, halfWidth 14 and
        // offset 7: centerX = 100 + 14 − 7 = 107, so the badge spans 93 to 121.
        int horizontalOffset = this.getHorizontalOffset();
        switch (this.state.getBadgeGravity()) {
            case 8388659:
            case 8388691:
                if (this.state.horizontalAlignment == 0) {
                    if (view.getLayoutDirection() == 0) {
                        this.centerX = (float) anchorBounds.left + defaultWidthHalf - (defaultHeightHalf * 2.0F - (float) horizontalOffset);
                    } else {
                        this.centerX = (float) anchorBounds.right - defaultWidthHalf + (defaultHeightHalf * 2.0F - (float) horizontalOffset);
                    }
                } else if (view.getLayoutDirection() == 0) {
                    this.centerX = (float) anchorBounds.left - defaultWidthHalf + (float) horizontalOffset;
                } else {
                    this.centerX = (float) anchorBounds.right + defaultWidthHalf - (float) horizontalOffset;
                }
                break;
            case 8388661:
            case 8388693:
            default:
                if (this.state.horizontalAlignment == 0) {
                    if (view.getLayoutDirection() == 0) {
                        this.centerX = (float) anchorBounds.right + defaultWidthHalf - (float) horizontalOffset;
                    } else {
                        this.centerX = (float) anchorBounds.left - defaultWidthHalf + (float) horizontalOffset;
                    }
                } else if (view.getLayoutDirection() == 0) {
                    // A non-zero alignment pulls the badge inward by its full height: right edge
                    // 100, halfWidth 14, halfHeight 8 and offset 7 give 100 − 14 + (16 − 7) = 95.
                    this.centerX = (float) anchorBounds.right - defaultWidthHalf + (defaultHeightHalf * 2.0F - (float) horizontalOffset);
                } else {
                    this.centerX = (float) anchorBounds.left + defaultWidthHalf - (defaultHeightHalf * 2.0F - (float) horizontalOffset);
                }
        }


        // adjustForParent stops the climb at the grandparent of the anchor layout or of the
        // anchor's parent; otherwise the climb runs until a clipping parent or a non-view.
        if (this.state.shouldAdjustForParent()) {
            this.adjustForParent(view);
        } else {
            this.updateBoundsForAnchor(view, (View) null);
        }

    }

    /**
     * Builds the text appearance from the state's resource and skips everything without a live
     * context. Applying it re-sets the text color and bounds because the font changes the measured
     * size.
     */
    public final void updateTextAppearance() {
        Context context = (Context) this.contextRef.get();
        if (context != null) {
            TextAppearance badgeTextAppearance = new TextAppearance(context, this.state.getTextAppearanceRes());
            if (this.textHelper.getTextAppearance() != badgeTextAppearance) {
                this.textHelper.setTextAppearance(badgeTextAppearance, context);
                this.updateTextColor();
                this.updateBadgeBounds();
                this.invalidateSelf();
            }
        }
    }

    /**
     * Right edge plus the gathered offset minus the ancestor's width; a positive result means the
     * badge overflows on the right.
     */
    public final float computeEndX(float offsetWidth, float offsetHeight) {
        return centerX + halfWidth - offsetWidth + offsetHeight;
    }

    /**
     * Without an anchor layout the climb starts at the anchor's parent, using the anchor's own
     * position as the offset. With one, it starts at the layout with zero offset, since the anchor
     * rect is already in its coordinates.
     */
    public final void updateBoundsForAnchor(View anchorView, View badgeParent) {
        ViewParent parent = getAnchorLayout();
        float offsetX;
        float offsetY;
        if (parent == null) {
            offsetY = anchorView.getY();
            offsetX = anchorView.getX();
            parent = anchorView.getParent();
        } else {
            offsetY = 0.0F;
            offsetX = 0.0F;
        }

        // Accumulate offsets while climbing through parents that do not clip their children
        boolean isView;
        while (true) {
            isView = parent instanceof View;
            // Stops at the first parent that is not a view, such as the view root, or at
            // badgeParent when one is given.
            if (!isView || parent == badgeParent) {
                break;
            }
            ViewParent checkParent = parent.getParent();
            // Also stops at a parent whose own parent clips children, because the badge cannot
            // draw beyond that parent.
            if (!(checkParent instanceof ViewGroup) || ((ViewGroup) checkParent).getClipChildren()) {
                break;
            }
            View parentView = (View) parent;
            offsetY += parentView.getY();
            offsetX += parentView.getX();
            parent = parent.getParent();
        }

        // Shift the badge back inside the bounds of the view that was reached
        if (isView) {
            float topOffset = computeTopOffset(offsetY);
            float leftOffset = computeLeftOffset(offsetX);
            View parentView = (View) parent;
            float bottomOffset = computeVerticalOffset(parentView.getHeight(), offsetY);
            float endOffset = computeEndX(parentView.getWidth(), offsetX);
            if (topOffset < 0.0F) {
                centerY += Math.abs(topOffset);
            }

            if (leftOffset < 0.0F) {
                centerX += Math.abs(leftOffset);
            }

            if (bottomOffset > 0.0F) {
                centerY -= Math.abs(bottomOffset);
            }

            if (endOffset > 0.0F) {
                centerX -= Math.abs(endOffset);
            }
        }
    }

    /**
     * Bottom edge plus the gathered offset minus the ancestor's height; a positive result means
     * overflow at the bottom.
     */
    public final float computeVerticalOffset(float offsetHeight, float verticalOffset) {
        return (centerY + halfHeight) - offsetHeight + verticalOffset;
    }

    public final void adjustForParent(View view) {
        ViewGroup anchorLayout = this.getAnchorLayout();
        ViewParent parentView = anchorLayout != null ? anchorLayout : view.getParent();
        // Both the parent and its parent must be views; otherwise no adjustment is made at all.
        if (parentView instanceof View && parentView.getParent() instanceof View) {
            this.updateBoundsForAnchor(view, (View) parentView.getParent());
        }
    }

    public FrameLayout getAnchorLayout() {
        return this.anchorLayoutRef != null ? (FrameLayout) this.anchorLayoutRef.get() : null;
    }

    /**
     * Text takes priority; a dot gives null, which drawText treats as nothing to draw.
     */
    public final String getBadgeContent() {
        if (this.hasText()) {
            return this.getTruncatedText();
        } else {
            return this.hasNumber() ? this.formatNumber() : null;
        }
    }

    public int getMaxDigits() {
        return this.state.getMaxDigits();
    }

    /**
     * Keeps maxDigits − 1 characters and passes them with an ellipsis into the resource format:
     * maxDigits 4 and "Hello" give "Hel" plus the ellipsis. A value of -2, null text or short text
     * is returned as is, and a cleared context gives an empty string.
     */
    public final String getTruncatedText() {
        final String text = this.getRawText();
        final int maxDigits = this.getMaxDigits();
        if (maxDigits == -2 || text == null || text.length() <= maxDigits) {
            return text;
        }

        Context context = this.contextRef.get();

        if (context == null) {
            return "";
        }


        String truncatedContentPattern = context.getString(ResourceIds15.BADGE_TRUNCATED_TEXT_FORMAT);
        String truncatedContent = String.format(truncatedContentPattern, new Object[]{text.substring(0, maxDigits - 1), "\u2026"});
        return truncatedContent;
    }

    public String getRawText() {
        return this.state.getText();  // can be null
    }


    /**
     * Above the cap, the cap and a plus sign go into the resource format, so 150 with maxNumber 99
     * uses 99. Otherwise the count is formatted with the state's locale.
     */
    public final String formatNumber() {
        if (this.maxNumber != -2 && this.getNumber() > this.maxNumber) {
            Context context = this.contextRef.get();
            return context == null ? "" : String.format(this.state.getLocale(), context.getString(ResourceIds15.BADGE_MAX_NUMBER_FORMAT), maxNumber, "+");
        } else {
            return NumberFormat.getInstance(this.state.getLocale()).format(this.getNumber());
        }
    }


    /**
     * Returns null while hidden. Text badges use the custom content text if set, counted badges a
     * quantity string, and dots the state's number text.
     */
    public CharSequence getBadgeText() {
        return !this.isVisible() ? null : (this.hasText() ? this.getContentText() : (this.hasNumber() ? this.getQuantityText() : this.getNumberText()));
    }


    public final CharSequence getContentText() {
        CharSequence customContentText = this.state.getCustomText();
        return customContentText != null ? customContentText : this.getRawText();
    }


    public final CharSequence getNumberText() {
        return this.state.getNumberText();
    }


    /**
     * A quantity resource of 0 means none and yields null, as does a cleared context. Above the
     * cap the max-number string gets maxNumber; otherwise the plural form is chosen for the count,
     * which is also its argument.
     */
    public final String getQuantityText() {
        if (this.state.getQuantityRes() != 0) {
            Context context = this.contextRef.get();
            if (context == null) {
                return null;
            } else {
                return this.maxNumber != -2 && this.getNumber() > this.maxNumber ? context.getString(this.state.getMaxNumberRes(), new Object[]{this.maxNumber}) : context.getResources().getQuantityString(this.state.getQuantityRes(), this.getNumber(), new Object[]{this.getNumber()});
            }
        } else {
            return null;
        }
    }


    /**
     * Makes the same large-or-small choice as the constructor, rerun because the content may have
     * changed.
     */
    public final void updateShapeAppearance() {
        Context context = (Context) this.contextRef.get();
        if (context != null) {
            this.shapeDrawable.setShapeAppearanceModel(ShapeAppearanceModel.createFromStyleDefault(context, hasBadgeContent() ? this.state.getLargeShapeStyle() : this.state.getSmallShapeStyle(), hasBadgeContent() ? this.state.getLargeShapeOverlay() : this.state.getSmallShapeOverlay()).build());
            this.invalidateSelf();
        }
    }


    @Override
    public void draw(Canvas canvas) {
        if (!this.getBounds().isEmpty()) {
            if (this.getAlpha() != 0) {
                if (this.isVisible()) {
                    this.shapeDrawable.draw(canvas);
                    if (this.hasBadgeContent()) {
                        this.drawText(canvas);
                    }

                }
            }
        }
    }

    /**
     * Horizontal centering comes from the paint's center alignment set in the constructor.
     * Vertically, the glyph bounds' center is aligned to centerY: centerY 20 with bounds −10 to 0
     * gives 20 − (−5) = 25. When the bounds' bottom is at most 0 the value is truncated rather
     * than rounded.
     */
    public final void drawText(Canvas canvas) {
        String badgeContent = getBadgeContent();
        if (badgeContent != null) {
            Rect textBounds = new Rect();
            this.textHelper.getTextPaint().getTextBounds(badgeContent, 0, badgeContent.length(), textBounds);
            float exactCenterY = centerY - textBounds.exactCenterY();
            canvas.drawText(badgeContent, this.centerX, textBounds.bottom <= 0 ? (float) ((int) exactCenterY) : (float) Math.round(exactCenterY), this.textHelper.getTextPaint());
        }

    }


    @Override
    public boolean isStateful() {
        return false;
    }


    @Override
    public int getIntrinsicHeight() {
        // The intrinsic size is the last computed badgeBounds, so it stays 0 until a bounds pass
        // runs with an anchor.
        return this.badgeBounds.height();
    }


    @Override
    public int getIntrinsicWidth() {
        return this.badgeBounds.width();
    }


    @Override
    public int getOpacity() {
        return -3;
    }


    /**
     * Color filters are ignored.
     */
    public void setColorFilter(ColorFilter colorFilter) {
    }


    @Override
    public boolean onStateChange(int[] state) {
        return super.onStateChange(state);
    }


    @Override
    public void onBadgeInvalidated() {
        // Called by the text helper when its text changes, so the badge redraws.
        this.invalidateSelf();
    }

}
