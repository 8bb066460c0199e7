/*
 * Measures the children of a constraint layout container. measure first tries direct measuring
 * through the dependency graph when optimization flag 64 or 128 is on and no child is in a chain
 * or is a virtual layout. If that does not solve both axes, the fallback measures children through
 * the container's Measurer, gathers MATCH_CONSTRAINT children into dependents and runs the solver.
 * It then re-measures those dependents for up to two passes, running layout again whenever a size
 * or baseline changed. Each widget measurement goes through the one shared MeasureState.
 */
package unnamed;

import java.util.ArrayList;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.HelperWidget;

public class MeasureSolver {
   /**
    * Children with MATCH_CONSTRAINT on either axis; collectDependents rebuilds the list on each
    * fallback.
    */
   public final ArrayList<ConstraintWidget> dependents;
   /**
    * Reused by every measureWidget call; its fields are overwritten each time.
    */
   public MeasureSolver.MeasureState measureState;
   /**
    * The container whose layout() runs the solver and whose minimum sizes seed the wrap bounds.
    */
   public WidgetContainer layout;

   public MeasureSolver(WidgetContainer layout) {
      this.dependents = new ArrayList<>();
      this.measureState = new MeasureSolver.MeasureState();
      this.layout = layout;
   }

   // 1073741824 is the EXACTLY measure spec mode
   public long measure(WidgetContainer container, int optimizations, int paddingX, int paddingY, int widthMode, int widthSize, int heightMode, int heightSize, int lastWidth, int lastHeight) {
      MeasureSolver.Measurer measurer = container.getMeasurer();
      int childCount = container.children.size();
      int startingWidth = container.getWidth();
      int startingHeight = container.getHeight();
      // When flag 128 is reported, optimize is true whether or not 64 is set.
      boolean optimizeWrap = OptimizerFlags.isEnabled(optimizations, 128);
      boolean optimize = optimizeWrap || OptimizerFlags.isEnabled(optimizations, 64);
      if (optimize) {
         for(int i = 0; i < childCount; ++i) {
            ConstraintWidget child = container.children.get(i);
            ConstraintWidget.DimensionBehaviour match = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            boolean matchWidth = child.getHorizontalDimensionBehaviour() == match;
            boolean matchHeight = child.getVerticalDimensionBehaviour() == match;
            boolean ratio = matchWidth && matchHeight && child.getDimensionRatio() > 0.0F;
            // Chains and virtual layouts rule out direct measuring
            if (child.isInHorizontalChain() && ratio || child.isInVerticalChain() && ratio || child instanceof VirtualLayoutWidget || child.isInHorizontalChain() || child.isInVerticalChain()) {
               optimize = false;
               break;
            }
         }
      }

      if (optimize) {
         boolean debug = LinearSolver.fullDebug;
      }

      // Direct measuring needs both modes EXACTLY, or the wrap optimization. Example: width
      // EXACTLY and height in another mode without flag 128 gives false.
      boolean directMeasure = optimize && (widthMode == 1073741824 && heightMode == 1073741824 || optimizeWrap);
      boolean allSolved;
      int computations;
      if (directMeasure) {
         // Example: max width 500 with widthSize 800 gives 500.
         int width = Math.min(container.getMaxWidth(), widthSize);
         int height = Math.min(container.getMaxHeight(), heightSize);
         if (widthMode == 1073741824 && container.getWidth() != width) {
            container.setWidth(width);
            // The graph is invalidated after a size change so it is rebuilt from the new size.
            container.invalidateGraph();
         }

         if (heightMode == 1073741824 && container.getHeight() != height) {
            container.setHeight(height);
            container.invalidateGraph();
         }

         if (widthMode == 1073741824 && heightMode == 1073741824) {
            allSolved = container.directMeasure(optimizeWrap);
            // computations counts the axes measured directly; 2 means both.
            computations = 2;
         } else {
            allSolved = container.directMeasureSetup(optimizeWrap);
            // Only axes in EXACTLY mode are measured here, so computations ends as 0, 1 or 2.
            if (widthMode == 1073741824) {
               allSolved &= container.directMeasureWithOrientation(optimizeWrap, 0);
               computations = 1;
            } else {
               computations = 0;
            }

            if (heightMode == 1073741824) {
               allSolved = container.directMeasureWithOrientation(optimizeWrap, 1) & allSolved;
               ++computations;
            }
         }

         if (allSolved) {
            // Run results are copied back to the widgets only when every run solved.
            container.updateFromRuns(widthMode == 1073741824, heightMode == 1073741824);
         }
      } else {
         allSolved = false;
         computations = 0;
      }

      // Example: width EXACTLY and height in another mode with flag 128 gives computations 1, so
      // the fallback runs even when everything solved.
      if (!allSolved || computations != 2) {
         // Saved here and restored after the passes.
         int optimizationLevel = container.getOptimizationLevel();
         if (childCount > 0) {
            this.measureMatchWidgets(container);
         }

         this.collectDependents(container);
         int dependentCount = this.dependents.size();
         if (childCount > 0) {
            // The first layout uses the container size taken before any direct measuring changed
            // it.
            this.runLayout(container, "First pass", 0, startingWidth, startingHeight);
         }

         if (dependentCount > 0) {
            ConstraintWidget.DimensionBehaviour wrap = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
            boolean containerWrapWidth = container.getHorizontalDimensionBehaviour() == wrap;
            boolean containerWrapHeight = container.getVerticalDimensionBehaviour() == wrap;
            // These bounds grow when a wrapping container has a child reaching past them. Example:
            // a child right edge of 300 with margin 8 against a bound of 250 gives 308.
            int minWidth = Math.max(container.getWidth(), this.layout.getMinWidth());
            int minHeight = Math.max(container.getHeight(), this.layout.getMinHeight());
            boolean needSolverPass = false;

            for(int i = 0; i < dependentCount; ++i) {
               ConstraintWidget widget = this.dependents.get(i);
               if (widget instanceof VirtualLayoutWidget) {
                  int preWidth = widget.getWidth();
                  int preHeight = widget.getHeight();
                  // Virtual layouts are measured before the other dependents; changed starts from
                  // the flag collected so far, so earlier changes carry forward.
                  boolean changed = this.measureWidget(measurer, widget, MeasureSolver.MeasureState.FIRST_PASS) | needSolverPass;
                  int measuredWidth = widget.getWidth();
                  int measuredHeight = widget.getHeight();
                  if (measuredWidth != preWidth) {
                     widget.setWidth(measuredWidth);
                     if (containerWrapWidth && widget.getRight() > minWidth) {
                        minWidth = Math.max(minWidth, widget.getRight() + widget.getAnchor(Anchor.Type.RIGHT).getMargin());
                     }

                     changed = true;
                  }

                  if (measuredHeight != preHeight) {
                     widget.setHeight(measuredHeight);
                     if (containerWrapHeight && widget.getBottom() > minHeight) {
                        minHeight = Math.max(minHeight, widget.getBottom() + widget.getAnchor(Anchor.Type.BOTTOM).getMargin());
                     }

                     changed = true;
                  }

                  needSolverPass = changed | ((VirtualLayoutWidget)widget).needsSolverPass();
               }
            }

            // Pass 0 measures with FIRST_PASS and pass 1 with SECOND_PASS. Layout runs after a
            // pass only when something changed. Example: changes in both passes give two extra
            // layouts, with pass numbers 1 and 2.
            int pass = 0;
            while(pass < 2) {
               for(int i = 0; i < dependentCount; ++i) {
                  ConstraintWidget widget = this.dependents.get(i);
                  // Skips helpers, guidelines, virtual layouts (measured above) and GONE widgets.
                  // After direct measuring it also skips widgets whose horizontal and vertical
                  // runs are both resolved.
                  if ((!(widget instanceof HelperWidget) || widget instanceof VirtualLayoutWidget) && !(widget instanceof GuidelineWidget) && widget.getVisibility() != ConstraintWidget.GONE
                          && (!directMeasure || !widget.horizontalRun.dimension.alignment || !widget.verticalRun.dimension.alignment)
                          && !(widget instanceof VirtualLayoutWidget)) {
                     int preWidth = widget.getWidth();
                     int preHeight = widget.getHeight();
                     int preBaseline = widget.getBaselineDistance();
                     int measurePass = MeasureSolver.MeasureState.FIRST_PASS;
                     if (pass == 1) {
                        measurePass = MeasureSolver.MeasureState.SECOND_PASS;
                     }

                     needSolverPass = this.measureWidget(measurer, widget, measurePass) | needSolverPass;
                     int measuredWidth = widget.getWidth();
                     int measuredHeight = widget.getHeight();
                     if (measuredWidth != preWidth) {
                        widget.setWidth(measuredWidth);
                        if (containerWrapWidth && widget.getRight() > minWidth) {
                           minWidth = Math.max(minWidth, widget.getRight() + widget.getAnchor(Anchor.Type.RIGHT).getMargin());
                        }

                        needSolverPass = true;
                     }

                     if (measuredHeight != preHeight) {
                        widget.setHeight(measuredHeight);
                        if (containerWrapHeight && widget.getBottom() > minHeight) {
                           minHeight = Math.max(minHeight, widget.getBottom() + widget.getAnchor(Anchor.Type.BOTTOM).getMargin());
                        }

                        needSolverPass = true;
                     }

                     // A moved baseline also needs a new solve even when the size is unchanged.
                     if (widget.hasBaseline() && preBaseline != widget.getBaselineDistance()) {
                        needSolverPass = true;
                     }
                  }
               }

               if (!needSolverPass) {
                  break;
               }

               ++pass;
               this.runLayout(container, "intermediate pass", pass, startingWidth, startingHeight);
               // Reset after each layout so the next pass detects only fresh changes.
               needSolverPass = false;
            }
         }

         container.setOptimizationLevel(optimizationLevel);
      }

      // The return value is always 0.
      return 0L;
   }

   public void collectDependents(WidgetContainer container) {
      this.dependents.clear();
      int childCount = container.children.size();

      for(int i = 0; i < childCount; ++i) {
         ConstraintWidget widget = container.children.get(i);
         ConstraintWidget.DimensionBehaviour horizontal = widget.getHorizontalDimensionBehaviour();
         ConstraintWidget.DimensionBehaviour match = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
         if (horizontal == match || widget.getVerticalDimensionBehaviour() == match) {
            this.dependents.add(widget);
         }
      }

      // The graph is invalidated after the list is rebuilt.
      container.invalidateGraph();
   }

   /**
    * Copies the widget's behaviours and size into the shared state and calls the measurer. It then
    * writes the measured size, baseline flag and baseline distance, taken from bias, back to the
    * widget, resets pass to NONE and returns the changed flag left by the measurer.
    */
   public final boolean measureWidget(MeasureSolver.Measurer measurer, ConstraintWidget widget, int pass) {
      this.measureState.horizontalBehavior = widget.getHorizontalDimensionBehaviour();
      this.measureState.verticalBehavior = widget.getVerticalDimensionBehaviour();
      this.measureState.width = widget.getWidth();
      this.measureState.height = widget.getHeight();
      MeasureSolver.MeasureState state = this.measureState;
      state.changed = false;
      state.pass = pass;
      boolean matchWidth = state.horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
      boolean matchHeight;
      if (state.verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
         matchHeight = true;
      } else {
         matchHeight = false;
      }

      boolean widthRatio;
      if (matchWidth && widget.dimensionRatio > 0.0F) {
         widthRatio = true;
      } else {
         widthRatio = false;
      }

      boolean heightRatio;
      if (matchHeight && widget.dimensionRatio > 0.0F) {
         heightRatio = true;
      } else {
         heightRatio = false;
      }

      // A resolved ratio lets the measurer treat that side as fixed
      if (widthRatio && widget.resolvedMatchConstraintDefault[0] == 4) {
         state.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
      }

      if (heightRatio && widget.resolvedMatchConstraintDefault[1] == 4) {
         state.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
      }

      measurer.measure(widget, state);
      widget.setWidth(this.measureState.measuredWidth);
      widget.setHeight(this.measureState.measuredHeight);
      widget.setHasBaseline(this.measureState.baseline);
      widget.setBaselineDistance(this.measureState.bias);
      state = this.measureState;
      // Resetting pass keeps a later call from seeing a stale pass number.
      state.pass = MeasureSolver.MeasureState.NONE;
      return state.changed;
   }

   /**
    * Measures each child that is not a guideline or barrier and is not inside a virtual layout,
    * except those skipped below, then calls applyPending once at the end.
    */
   public final void measureMatchWidgets(WidgetContainer container) {
      int childCount = container.children.size();
      boolean optimizeGraph = container.optimizeFor(64);
      MeasureSolver.Measurer measurer = container.getMeasurer();

      for(int i = 0; i < childCount; ++i) {
         ConstraintWidget widget = container.children.get(i);
         if (!(widget instanceof GuidelineWidget) && !(widget instanceof Barrier) && !widget.isInVirtualLayout()) {
            // With flag 64, widgets whose horizontal and vertical runs are both resolved need no
            // measuring.
            if (optimizeGraph) {
               LayoutWidget horizontalRun = widget.horizontalRun;
               if (horizontalRun != null) {
                  LayoutWidget verticalRun = widget.verticalRun;
                  if (verticalRun != null && horizontalRun.dimension.alignment && verticalRun.dimension.alignment) {
                     continue;
                  }
               }
            }

            ConstraintWidget.DimensionBehaviour horizontal = widget.getDimensionBehaviour(0);
            ConstraintWidget.DimensionBehaviour vertical = widget.getDimensionBehaviour(1);
            ConstraintWidget.DimensionBehaviour match = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            boolean skip;
            // Children that are MATCH_CONSTRAINT on both axes with defaults other than 1 are
            // skipped.
            if (horizontal == match && widget.matchConstraintDefaultWidth != 1 && vertical == match && widget.matchConstraintDefaultHeight != 1) {
               skip = true;
            } else {
               skip = false;
            }

            boolean skipMeasure = skip;
            if (!skip) {
               skipMeasure = skip;
               // With flag 1, a non-virtual widget is also skipped when only one axis is
               // MATCH_CONSTRAINT with default 0 and it is not in a horizontal chain, or when
               // either axis is MATCH_CONSTRAINT with a positive ratio. Example: width
               // MATCH_CONSTRAINT default 0, height fixed and no chain means it is skipped.
               if (container.optimizeFor(1)) {
                  skipMeasure = skip;
                  if (!(widget instanceof VirtualLayoutWidget)) {
                     if (horizontal == match) {
                        skipMeasure = skip;
                        if (widget.matchConstraintDefaultWidth == 0) {
                           skipMeasure = skip;
                           if (vertical != match) {
                              skipMeasure = skip;
                              if (!widget.isInHorizontalChain()) {
                                 skipMeasure = true;
                              }
                           }
                        }
                     }

                     skip = skipMeasure;
                     if (vertical == match) {
                        skip = skipMeasure;
                        if (widget.matchConstraintDefaultHeight == 0) {
                           skip = skipMeasure;
                           if (horizontal != match) {
                              skip = skipMeasure;
                              if (!widget.isInHorizontalChain()) {
                                 skip = true;
                              }
                           }
                        }
                     }

                     skipMeasure = skip;
                     if ((horizontal == match || vertical == match) && widget.dimensionRatio > 0.0F) {
                        skipMeasure = true;
                     }
                  }
               }
            }

            if (!skipMeasure) {
               this.measureWidget(measurer, widget, MeasureSolver.MeasureState.NONE);
            }
         }
      }

      measurer.applyPending();
   }

   /**
    * The minimums are zeroed while width and height are set and then put back, so the setters see
    * no minimum at that moment. The pass number is set before layout runs; reason is not read.
    */
   public final void runLayout(WidgetContainer container, String reason, int pass, int width, int height) {
      container.getClass();
      int minWidth = container.getMinWidth();
      int minHeight = container.getMinHeight();
      container.setMinWidth(0);
      container.setMinHeight(0);
      container.setWidth(width);
      container.setHeight(height);
      container.setMinWidth(minWidth);
      container.setMinHeight(minHeight);
      this.layout.setPass(pass);
      this.layout.layout();
   }

   /**
    * measure fills measuredWidth, measuredHeight, baseline, bias and changed of the given state,
    * which measureWidget reads back.
    */
   public interface Measurer {
      void applyPending();

      void measure(ConstraintWidget widget, MeasureSolver.MeasureState state);
   }

   /**
    * Scratch values passed to the measurer. behaviours, width, height and pass are inputs, and the
    * measured fields, baseline, bias and changed are outputs. Pass values are NONE 0, FIRST_PASS 1
    * and SECOND_PASS 2.
    */
   public static class MeasureState {
      public static int FIRST_PASS = 1;
      public static int NONE = 0;

      public static int SECOND_PASS = 2;
      public boolean baseline;
      public int height;
      public boolean changed;
      public int pass;
      public int measuredWidth;
      public ConstraintWidget.DimensionBehaviour horizontalBehavior;
      public int measuredHeight;
      public ConstraintWidget.DimensionBehaviour verticalBehavior;
      public int bias;
      public int width;
   }
}
