/*
 * Builds and solves the vertical part of a widget's layout as a graph of anchors: startAnchor for
 * the top, endAnchor for the bottom, centerAnchor for the baseline and mainAnchor for the height.
 * measure() links these anchors to each other, to the parent's vertical run and to the horizontal
 * run, based on the widget's sizing behaviour and on which of its constraints have targets.
 * apply() computes the height and positions from linked anchors that already carry values.
 * resolveDimension() copies the resolved top into the widget, and reset() and invalidate() clear
 * the anchors between passes.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;

public class VerticalRun extends ConstraintRun {
    /**
     * Baseline anchor. measure ties it to startAnchor when the widget hasMargin, or to the
     * baseline target when that is the only vertical constraint.
     */
    public Anchor centerAnchor = new Anchor(this);
    /**
     * Created in measure only when the height is unresolved and the widget hasMargin. It is the
     * dimension passed when centerAnchor or startAnchor is linked through connectWithDimension.
     */
    public DimensionRun2 dimensionBarrier = null;

    public VerticalRun(ConstraintWidget widget) {
        super(widget);
        // Types the three position anchors as top, bottom and baseline before any measure pass.
        this.startAnchor.type = Anchor.AnchorSide.TOP;
        this.endAnchor.type = Anchor.AnchorSide.BOTTOM;
        this.centerAnchor.type = Anchor.AnchorSide.BASELINE;
        this.orientation = 1;
    }

    @Override
    public void measure() {
        // A widget that already knows its size fixes the height up front, which lets the later
        // branches place anchors by plain offsets.
        if (this.widget.resolved) {
            this.mainAnchor.setValue(this.widget.getHeight());
        }
        if (!this.mainAnchor.resolved) {
            // Behaviour is refreshed only while the height is unknown; the else branch below
            // reuses the value stored earlier.
            this.dimensionBehaviour = this.widget.getVerticalDimensionBehaviour();
            if (this.widget.hasMargin()) {
                this.dimensionBarrier = new WrappedBuffer(this);
            }
            if (this.dimensionBehaviour != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                if (this.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
                    ConstraintWidget parent = this.widget.getParent();
                    if (parent != null && parent.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.FIXED) {
                        // Fills the fixed parent minus both margins: a parent of 500 with margins
                        // 10 and 20 gives 470. Returning early skips all constraint-based linking.
                        int resolvedTarget = parent.getHeight() - this.widget.top.getMargin() - this.widget.bottom.getMargin();
                        connect(this.startAnchor, parent.verticalRun.startAnchor, this.widget.top.getMargin());
                        connect(this.endAnchor, parent.verticalRun.endAnchor, -this.widget.bottom.getMargin());
                        this.mainAnchor.setValue(resolvedTarget);
                        return;
                    }
                }
                // A fixed height comes straight from the widget; other behaviours that are not
                // MATCH_CONSTRAINT leave the height unresolved here.
                if (this.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.FIXED) {
                    this.mainAnchor.setValue(this.widget.getHeight());
                }
            }
        } else if (this.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            ConstraintWidget parent2 = this.widget.getParent();
            if (parent2 != null && parent2.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.FIXED) {
                connect(this.startAnchor, parent2.verticalRun.startAnchor, this.widget.top.getMargin());
                connect(this.endAnchor, parent2.verticalRun.endAnchor, -this.widget.bottom.getMargin());
                return;
            }
        }
        Anchor anchor = this.mainAnchor;
        boolean resolved = anchor.resolved;
        // Height already known: anchors are placed directly by fixed offsets
        if (resolved && this.widget.resolved) {
            // Slots 2 and 3 are the constraints the code pairs with startAnchor and endAnchor;
            // slot 4 is the one paired with centerAnchor.
            ConstraintAnchor[] anchors = this.widget.anchors;
            ConstraintAnchor topAnchor = anchors[2];
            if (topAnchor.target != null && anchors[3].target != null) {
                // Inside a vertical chain only the margins are recorded, and no links are made
                // here.
                if (this.widget.isInVerticalChain()) {
                    this.startAnchor.margin = this.widget.anchors[2].getMargin();
                    this.endAnchor.margin = -this.widget.anchors[3].getMargin();
                } else {
                    Anchor targetAnchor = getTargetAnchor(this.widget.anchors[2]);
                    if (targetAnchor != null) {
                        connect(this.startAnchor, targetAnchor, this.widget.anchors[2].getMargin());
                    }
                    Anchor targetAnchor2 = getTargetAnchor(this.widget.anchors[3]);
                    if (targetAnchor2 != null) {
                        connect(this.endAnchor, targetAnchor2, -this.widget.anchors[3].getMargin());
                    }
                    this.startAnchor.updated = true;
                    this.endAnchor.updated = true;
                }
                if (this.widget.hasMargin()) {
                    connect(this.centerAnchor, this.startAnchor, this.widget.getMarginValue());
                }
                return;
            }
            if (topAnchor.target != null) {
                // Only the top is constrained. Start sits at the target plus the margin and end
                // one height below it, so a target at 100 with margin 8 and height 40 gives 108
                // and 148.
                Anchor targetAnchor3 = getTargetAnchor(topAnchor);
                if (targetAnchor3 != null) {
                    connect(this.startAnchor, targetAnchor3, this.widget.anchors[2].getMargin());
                    connect(this.endAnchor, this.startAnchor, this.mainAnchor.value);
                    if (this.widget.hasMargin()) {
                        connect(this.centerAnchor, this.startAnchor, this.widget.getMarginValue());
                    }
                }
                return;
            }
            ConstraintAnchor bottomAnchor = anchors[3];
            if (bottomAnchor.target != null) {
                // Only the bottom is constrained. End sits above the target by its margin, which
                // is why that margin is negated, and start sits one height above end.
                Anchor targetAnchor4 = getTargetAnchor(bottomAnchor);
                if (targetAnchor4 != null) {
                    connect(this.endAnchor, targetAnchor4, -this.widget.anchors[3].getMargin());
                    connect(this.startAnchor, this.endAnchor, -this.mainAnchor.value);
                }
                if (this.widget.hasMargin()) {
                    connect(this.centerAnchor, this.startAnchor, this.widget.getMarginValue());
                }
                return;
            }
            ConstraintAnchor baselineAnchor = anchors[4];
            if (baselineAnchor.target != null) {
                // Only the baseline is constrained. centerAnchor takes the target's position,
                // start sits getMarginValue above it and end one height below start.
                Anchor targetAnchor5 = getTargetAnchor(baselineAnchor);
                if (targetAnchor5 != null) {
                    connect(this.centerAnchor, targetAnchor5, 0);
                    connect(this.startAnchor, this.centerAnchor, -this.widget.getMarginValue());
                    connect(this.endAnchor, this.startAnchor, this.mainAnchor.value);
                }
                return;
            }
            // No vertical constraint at all: a child that is not a Guideline, has a parent and has
            // no CENTER target goes to the parent's top plus its vertical offset. Otherwise
            // nothing is linked.
            if (!(this.widget instanceof Guideline) && this.widget.getParent() != null && this.widget.getAnchor(ConstraintAnchor.Type.CENTER).target == null) {
                Anchor target = this.widget.getParent().verticalRun.startAnchor;
                connect(this.startAnchor, target, this.widget.getVerticalOffset());
                connect(this.endAnchor, this.startAnchor, this.mainAnchor.value);
                if (this.widget.hasMargin()) {
                    connect(this.centerAnchor, this.startAnchor, this.widget.getMarginValue());
                }
            }
            return;
        }
        if (!resolved && this.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            if (this.widget.verticalResolution != 2) {
                // With resolution 3, outside a vertical chain and with a chain style other than 3,
                // the height waits on the horizontal run's main anchor. apply later converts it
                // through the dimension ratio.
                if (this.widget.verticalResolution == 3 && !this.widget.isInVerticalChain() && this.widget.verticalChainStyle != 3) {
                    Anchor horizontalMain = this.widget.horizontalRun.mainAnchor;
                    // Links are made in both directions: the height lists its source among its
                    // dependencies, and the source lists the height among its dependents.
                    this.mainAnchor.dependencies.add(horizontalMain);
                    horizontalMain.dependents.add(this.mainAnchor);
                    this.mainAnchor.updated = true;
                    // Start and end become dependents of the height, in the same way the height
                    // became a dependent of its source.
                    this.mainAnchor.dependents.add(this.startAnchor);
                    this.mainAnchor.dependents.add(this.endAnchor);
                }
            } else {
                // With resolution 2 the height waits on the parent's height, which apply scales by
                // verticalBias. Without a parent no link is made.
                ConstraintWidget parent = this.widget.getParent();
                if (parent != null) {
                    Anchor parentMain = parent.verticalRun.mainAnchor;
                    this.mainAnchor.dependencies.add(parentMain);
                    parentMain.dependents.add(this.mainAnchor);
                    this.mainAnchor.updated = true;
                    this.mainAnchor.dependents.add(this.startAnchor);
                    this.mainAnchor.dependents.add(this.endAnchor);
                }
            }
        } else {
            // The height is already resolved or does not match constraints, so this run itself
            // becomes a dependent of the height anchor.
            anchor.addDependent(this);
        }
        // Second pass over the same constraint slots, now for a height that may still be unknown.
        // End and start are tied through connectWithDimension with mainAnchor instead of a fixed
        // number.
        ConstraintAnchor[] anchors = this.widget.anchors;
        ConstraintAnchor topAnchor = anchors[2];
        if (topAnchor.target != null && anchors[3].target != null) {
            if (this.widget.isInVerticalChain()) {
                this.startAnchor.margin = this.widget.anchors[2].getMargin();
                this.endAnchor.margin = -this.widget.anchors[3].getMargin();
            } else {
                // Both ends are constrained outside a chain, so no fixed links are made. This run
                // depends on both targets and is marked CENTER, so apply hands positioning to
                // applyCenter.
                Anchor startTarget = getTargetAnchor(this.widget.anchors[2]);
                Anchor endTarget = getTargetAnchor(this.widget.anchors[3]);
                if (startTarget != null) {
                    startTarget.addDependent(this);
                }
                if (endTarget != null) {
                    endTarget.addDependent(this);
                }
                this.runType = ConstraintRun.RunType.CENTER;
            }
            if (this.widget.hasMargin()) {
                connectWithDimension(this.centerAnchor, this.startAnchor, 1, this.dimensionBarrier);
            }
        } else if (topAnchor.target != null) {
            Anchor targetAnchor = getTargetAnchor(topAnchor);
            if (targetAnchor != null) {
                connect(this.startAnchor, targetAnchor, this.widget.anchors[2].getMargin());
                // Factor 1 with mainAnchor places end one height below start once the height
                // resolves.
                connectWithDimension(this.endAnchor, this.startAnchor, 1, this.mainAnchor);
                if (this.widget.hasMargin()) {
                    connectWithDimension(this.centerAnchor, this.startAnchor, 1, this.dimensionBarrier);
                }
                // with a ratio, the height follows the horizontal dimension
                if (this.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && this.widget.getDimensionRatio() > 0.0F) {
                    // Coupled only when the horizontal run also matches constraints; mainAnchor
                    // then names this run as its delegate.
                    ConstraintRun horizontalRun = this.widget.horizontalRun;
                    if (horizontalRun.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                        horizontalRun.mainAnchor.dependents.add(this.mainAnchor);
                        this.mainAnchor.dependencies.add(this.widget.horizontalRun.mainAnchor);
                        this.mainAnchor.delegate = this;
                    }
                }
            }
        } else {
            ConstraintAnchor bottomAnchor = anchors[3];
            if (bottomAnchor.target != null) {
                Anchor targetAnchor2 = getTargetAnchor(bottomAnchor);
                if (targetAnchor2 != null) {
                    connect(this.endAnchor, targetAnchor2, -this.widget.anchors[3].getMargin());
                    // Factor -1 places start one height above end.
                    connectWithDimension(this.startAnchor, this.endAnchor, -1, this.mainAnchor);
                    if (this.widget.hasMargin()) {
                        connectWithDimension(this.centerAnchor, this.startAnchor, 1, this.dimensionBarrier);
                    }
                }
            } else {
                ConstraintAnchor baselineAnchor = anchors[4];
                if (baselineAnchor.target != null) {
                    Anchor targetAnchor3 = getTargetAnchor(baselineAnchor);
                    if (targetAnchor3 != null) {
                        connect(this.centerAnchor, targetAnchor3, 0);
                        // Start is offset from the baseline through dimensionBarrier, and end sits
                        // one height below start.
                        connectWithDimension(this.startAnchor, this.centerAnchor, -1, this.dimensionBarrier);
                        connectWithDimension(this.endAnchor, this.startAnchor, 1, this.mainAnchor);
                    }
                } else if (!(this.widget instanceof Guideline) && this.widget.getParent() != null) {
                    // Fallback for a child with no vertical target: the top goes to the parent's
                    // top plus the offset, followed by the same ratio coupling as in the top-only
                    // case.
                    Anchor target = this.widget.getParent().verticalRun.startAnchor;
                    connect(this.startAnchor, target, this.widget.getVerticalOffset());
                    connectWithDimension(this.endAnchor, this.startAnchor, 1, this.mainAnchor);
                    if (this.widget.hasMargin()) {
                        connectWithDimension(this.centerAnchor, this.startAnchor, 1, this.dimensionBarrier);
                    }
                    if (this.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && this.widget.getDimensionRatio() > 0.0F) {
                        ConstraintRun horizontalRun = this.widget.horizontalRun;
                        if (horizontalRun.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                            horizontalRun.mainAnchor.dependents.add(this.mainAnchor);
                            this.mainAnchor.dependencies.add(this.widget.horizontalRun.mainAnchor);
                            this.mainAnchor.delegate = this;
                        }
                    }
                }
            }
        }
        // A height with nothing to wait on is marked ready now, so apply can work on it without
        // further input.
        if (this.mainAnchor.dependencies.size() == 0) {
            this.mainAnchor.ready = true;
        }
    }

    @Override
    public void resolveDimension() {
        // Only the top is written back. An unresolved start leaves the widget's position
        // untouched, and the height is not copied here.
        if (this.startAnchor.resolved) {
            this.widget.setFinalVerticalPosition(this.startAnchor.value);
        }
    }

    @Override
    public void apply(Chainable cr) {
        // START and END continue to the size and position steps below. CENTER returns at once and
        // leaves them to applyCenter. Any other type goes straight to those steps.
        switch (this.runType) {
            case START:
                applyStart(cr);
                break;
            case END:
                applyEnd(cr);
                break;
            case CENTER:
                applyCenter(cr, this.widget.top, this.widget.bottom, 1);
                return;
        }
        // Computes a matching height once its source is ready but before the height has a value.
        if (this.mainAnchor.ready && !this.mainAnchor.resolved && this.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            if (this.widget.verticalResolution == 2) {
                ConstraintWidget parent2 = this.widget.getParent();
                if (parent2 != null) {
                    Anchor parentMain = parent2.verticalRun.mainAnchor;
                    if (parentMain.resolved) {
                        // Parent height scaled by verticalBias and rounded half up: 333 at 0.5
                        // gives 166.5, plus 0.5 is 167.
                        int height = (int) ((parentMain.value * this.widget.verticalBias) + 0.5f);
                        this.mainAnchor.setValue(height);
                    }
                }
            } else if (this.widget.verticalResolution == 3 && this.widget.horizontalRun.mainAnchor.resolved) {
                // Height from the horizontal size and the ratio: match default -1 or 1 divides, 0
                // multiplies, and anything else gives 0. Width 300 with ratio 1.5 gives 200 when
                // dividing and 450 when multiplying.
                int matchDefault = this.widget.getMatchConstraintDefault();
                int width = matchDefault == -1 ? (int) ((this.widget.horizontalRun.mainAnchor.value / this.widget.getDimensionRatio()) + 0.5f) : matchDefault == 0 ? (int) ((this.widget.horizontalRun.mainAnchor.value * this.widget.getDimensionRatio()) + 0.5f) : matchDefault == 1 ? (int) ((this.widget.horizontalRun.mainAnchor.value / this.widget.getDimensionRatio()) + 0.5f) : 0;
                this.mainAnchor.setValue(width);
            }
        }
        if (this.startAnchor.ready && this.endAnchor.ready) {
            // Nothing to do once top, bottom and height all hold values.
            if (this.startAnchor.resolved && this.endAnchor.resolved && this.mainAnchor.resolved) {
                return;
            }
            // A free-standing match-constraint height fills the whole span. Start target 50 with
            // margin 10 and end target 300 with margin -20 give start 60, end 280 and height 220.
            // Each end must already have a first dependency, since get(0) throws on an empty list.
            if (!this.mainAnchor.resolved && this.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && this.widget.verticalChainStyle == 0 && !this.widget.isInVerticalChain()) {
                Anchor startTarget = this.startAnchor.dependencies.get(0);
                Anchor endTarget = this.endAnchor.dependencies.get(0);
                int startPos = startTarget.value + this.startAnchor.margin;
                int endPos = endTarget.value + this.endAnchor.margin;
                this.startAnchor.setValue(startPos);
                this.endAnchor.setValue(endPos);
                this.mainAnchor.setValue(endPos - startPos);
                return;
            }
            // With matchConstraintsType 1 the span is capped at maxValue: a span of 220 with a max
            // of 150 gives 150. There is no return, so the next block positions the capped height
            // in the same call.
            if (!this.mainAnchor.resolved && this.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && this.matchConstraintsType == 1 && this.startAnchor.dependencies.size() > 0 && this.endAnchor.dependencies.size() > 0) {
                Anchor startTarget2 = this.startAnchor.dependencies.get(0);
                Anchor endTarget2 = this.endAnchor.dependencies.get(0);
                int startPos2 = startTarget2.value + this.startAnchor.margin;
                int endPos2 = (endTarget2.value + this.endAnchor.margin) - startPos2;
                DimensionRun2 dimension = this.mainAnchor;
                int maxValue = dimension.maxValue;
                if (endPos2 < maxValue) {
                    dimension.setValue(endPos2);
                } else {
                    dimension.setValue(maxValue);
                }
            }
            if (this.mainAnchor.resolved && this.startAnchor.dependencies.size() > 0 && this.endAnchor.dependencies.size() > 0) {
                Anchor start = this.startAnchor.dependencies.get(0);
                Anchor end = this.endAnchor.dependencies.get(0);
                int startPos3 = start.value + this.startAnchor.margin;
                int endPos3 = end.value + this.endAnchor.margin;
                float bias = this.widget.getBias();
                // Both ends are tied to the same anchor, so margins are dropped and the widget is
                // centred with bias 0.5.
                if (start == end) {
                    startPos3 = start.value;
                    endPos3 = end.value;
                    bias = 0.5f;
                }
                // Spare space is split by bias: a span from 60 to 280 with height 100 leaves 120,
                // and bias 0.5 puts start at 120 and end at 220. A height larger than the span
                // gives negative spare space, which moves start before the start target.
                int distance = ((endPos3 - startPos3) - this.mainAnchor.value) + 0;
                this.startAnchor.setValue((int) (startPos3 + 0.5f + (distance * bias)));
                this.endAnchor.setValue(this.startAnchor.value + this.mainAnchor.value);
            }
        }
    }

    @Override
    public void reset() {
        // Full clear between layouts: dimension is dropped and all four anchors are reset.
        this.dimension = null;
        this.startAnchor.reset();
        this.endAnchor.reset();
        this.centerAnchor.reset();
        this.mainAnchor.reset();
        this.dirty = false;
    }

    public void invalidate() {
        // Lighter than reset. dimension is kept, mainAnchor is not reset but only marked
        // unresolved, and the three position anchors are reset and also marked unresolved.
        this.dirty = false;
        this.startAnchor.reset();
        this.startAnchor.resolved = false;
        this.endAnchor.reset();
        this.endAnchor.resolved = false;
        this.centerAnchor.reset();
        this.centerAnchor.resolved = false;
        this.mainAnchor.resolved = false;
    }

    @Override
    public boolean isUnconstrained() {
        // Any height that does not match constraints counts as unconstrained, and so does a
        // match-constraint height with verticalResolution 0.
        return this.dimensionBehaviour != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT || this.widget.verticalResolution == 0;
    }

    @Override
    public String toString() {
        return "VerticalRun " + this.widget.getDebugName();
    }
}
