/*
 * Builds a closed outline for a rectangle by placing four corner shapes and four edge shapes
 * around it, going clockwise from the top right. AppendShapePath runs two passes. The first builds
 * every corner shape, its transform and the edge transforms. The second appends corners and edges
 * to the output in index order, so each edge can read the next corner's start point. Edges that
 * need clipping are collected in cornerPath and unioned into the result at the end. Scratch
 * buffers and paths are instance fields reused by each call, which is why obtainInstance hands out
 * the shared instance only on the main thread.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;

/**
 * Helper for generating shapes.
 *
 * <p>
 * This class helps with generating shape paths, which are derived from a {@link ShapeAppearanceModel}.
 * An external consumer may provide their own optional {@link PathCallback} to be notified of paths as they are
 * created.
 */
public class ShapePathProvider {
    /**
     * A callback that may be invoked whenever an edge or corner path is created.
     */
    public interface PathCallback {
        void onCornerPath(ShapeCorner cornerPath, Matrix transform, int index);
        void onEdgePath(ShapeCorner edgePath, Matrix transform, int index);
    }

    /**
     * For each index i, corners[i] holds the shape of corner i in local coordinates,
     * cornerMatrices[i] places it at that corner of the bounds, and edgeMatrices[i] places edge i
     * where corner i ends.
     */
    public final ShapeCorner[] corners = new ShapeCorner[4];
    public final Matrix[] cornerMatrices = new Matrix[4];
    public final Matrix[] edgeMatrices = new Matrix[4];
    public final PointF tempPoint = new PointF();
    /**
     * CornerPath collects the edge shapes drawn apart from the main path, and edgePath holds the
     * bounds rectangle.
     */
    public final Path cornerPath = new Path();
    public final Path edgePath = new Path();
    public final ShapeCorner shapeTreatment = new ShapeCorner();
    /**
     * Several methods overwrite these buffers, so their contents are only meaningful right after
     * the mapPoints call that filled them.
     */
    public final float[] pointBuffer = new float[2];
    public final float[] otherPointBuffer = new float[2];
    public final Path interiorPath = new Path();
    public final Path boundsPath = new Path();

    /** Whether edge paths that need it are clipped to the bounds and kept apart from the main path. */
    public boolean clipEdges = true;

    public ShapePathProvider() {
        // All four slots are filled up front, so every method can index 0 to 3 without null
        // checks.
        for (int i = 0; i < 4; ++i) {
            corners[i] = new ShapeCorner();
            cornerMatrices[i] = new Matrix();
            edgeMatrices[i] = new Matrix();
        }
    }

    public static ShapePathProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ShapePathProvider obtainInstance() {
        // Each build mutates the shared buffers, so only main-thread callers share the singleton
        // and every other thread gets a new instance.
        return Looper.getMainLooper().getThread() == Thread.currentThread()
                ? getInstance() : new ShapePathProvider();
    }

    /** Returns the distance between a corner and the center along its nearest edge. */
    public final float getEdgeDistance(RectF bounds, int edgeIndex) {
        // Maps the corner's current point into bounds coordinates. For 1 and 3, the bottom and top
        // edges, it measures the horizontal offset from the center, and otherwise the vertical
        // one. Example: bounds 0 to 100 wide with a mapped x of 80 gives 30.
        pointBuffer[0] = corners[edgeIndex].pointX;
        pointBuffer[1] = corners[edgeIndex].pointY;
        cornerMatrices[edgeIndex].mapPoints(pointBuffer);
        if (edgeIndex == 1 || edgeIndex == 3) {
            return Math.abs(bounds.centerX() - pointBuffer[0]);
        } else {
            return Math.abs(bounds.centerY() - pointBuffer[1]);
        }
    }

    /**
     * Builds into {@code path} the outline of {@code bounds} shaped by a {@link ShapeAppearanceModel}.
     *
     * <p>
     * Accepts an optional {@link PathCallback} that is notified as each corner and edge path is created.
     *
     * @param shapeAppearance The ShapeAppearanceModel supplying the corner and edge treatments.
     * @param interpolation   Per-corner sizes used instead of the model's corner sizes, or null.
     * @param shadowRadius    The value handed on to the corner and edge treatments.
     * @param bounds          The RectF within which the path should be constructed.
     * @param pathConsumer    An optional callback invoked on corner and edge path creation.
     * @param path            The path that receives the result.
     */
    public void appendShapePath(
            ShapeAppearanceModel shapeAppearance,
            float[] interpolation,
            float shadowRadius,
            RectF bounds,
            PathCallback pathConsumer,
            Path path) {
        // The output and both scratch paths are rewound first, so an earlier build never leaks
        // into this one.
        path.rewind();
        cornerPath.rewind();
        edgePath.rewind();

        edgePath.addRect(bounds, Path.Direction.CW);
        PathParams params = new PathParams(shapeAppearance, shadowRadius, bounds, pathConsumer, path);
        // The first loop must finish all four indices before the second starts, because
        // addEdgePath for index 3 maps corner 0's start point through cornerMatrices[0].
        for (int edge = 0; edge < 4; ++edge) {
            computeCornerPath(params, edge, interpolation);
            computeEdgeTransform(edge);
        }
        for (int edge = 0; edge < 4; ++edge) {
            addCornerPath(params, edge);
            addEdgePath(params, edge);
        }
        path.close();
        cornerPath.close();

        // Clipped edges were drawn into cornerPath instead of the output, so they are merged back
        // with a union, which is skipped when nothing was drawn there.
        if (!cornerPath.isEmpty()) {
            path.op(cornerPath, Path.Op.UNION);
        }
    }

    /**
     * Edge n runs from corner n to corner n+1: 0 is the right edge, 1 the bottom, 2 the left and 3
     * the top. Out-of-range values fall back to the right edge.
     */
    public final EdgeTreatment getEdgeTreatment(int n, ShapeAppearanceModel shapeAppearance) {
        switch (n) {
            case 0: return shapeAppearance.getRightEdge();
            case 1: return shapeAppearance.getBottomEdge();
            case 2: return shapeAppearance.getLeftEdge();
            case 3: return shapeAppearance.getTopEdge();
            default: return shapeAppearance.getRightEdge();
        }
    }

    /**
     * Sets point to the bounds corner for this index, matching the order of getCornerTreatment.
     * Out-of-range values give the top right.
     */
    public final void getCornerPoint(int edgeIndex, RectF bounds, PointF point) {
        switch (edgeIndex) {
            case 0:
                point.set(bounds.right, bounds.top);
                break;
            case 1:
                point.set(bounds.right, bounds.bottom);
                break;
            case 2:
                point.set(bounds.left, bounds.bottom);
                break;
            case 3:
                point.set(bounds.left, bounds.top);
                break;
            default:
                point.set(bounds.right, bounds.top);
                break;
        }
    }

    /**
     * Intersects the corner's shape with path in boundsPath, so the caller's path is left as it
     * was.
     */
    public final boolean intersectsEdge(Path path, int edgeIndex) {
        boundsPath.reset();
        corners[edgeIndex].applyToPath(cornerMatrices[edgeIndex], boundsPath);

        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        boundsPath.computeBounds(rectF, true);

        boundsPath.op(path, Path.Op.INTERSECT);
        boundsPath.computeBounds(rectF, true);

        // True when the bounds of the intersection are non-empty. For example, an overlap 2 by 3
        // pixels counts, while a shared line with zero height does not.
        return !rectF.isEmpty() || rectF.width() > 1 && rectF.height() > 1;
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first used, which only getInstance triggers.
         */
        public static final ShapePathProvider INSTANCE = new ShapePathProvider();
    }

    public final float getCornerAngle(int index) {
        // Rotation in degrees for each index: 0 gives 90, 1 gives 180, 2 gives 270 and 3 gives 0.
        return (index + 1) % 4 * 90;
    }

    public CornerSize getCornerSize(int index, ShapeAppearanceModel shapeAppearance) {
        switch (index) {
            case 0: return shapeAppearance.getTopRightCornerSize();
            case 1: return shapeAppearance.getBottomRightCornerSize();
            case 2: return shapeAppearance.getBottomLeftCornerSize();
            case 3: return shapeAppearance.getTopLeftCornerSize();
            default: return shapeAppearance.getTopRightCornerSize();
        }
    }

    public final void addCornerPath(PathParams params, int index) {
        // The corner's local start point is mapped into bounds coordinates before it is used as a
        // path point.
        pointBuffer[0] = corners[index].getStartX();
        pointBuffer[1] = corners[index].getStartY();
        cornerMatrices[index].mapPoints(pointBuffer);

        // Index 0 opens the outline with moveTo, and later corners join with lineTo from where the
        // previous edge ended, so the calls must come in index order.
        if (index == 0) {
            params.path.moveTo(pointBuffer[0], pointBuffer[1]);
        } else {
            params.path.lineTo(pointBuffer[0], pointBuffer[1]);
        }

        corners[index].applyToPath(cornerMatrices[index], params.path);
        PathCallback pathCallback = params.callback;
        if (pathCallback != null) {
            // The callback receives the local shape and its matrix, not mapped coordinates.
            pathCallback.onCornerPath(corners[index], cornerMatrices[index], index);
        }
    }

    public final void computeCornerPath(PathParams params, int index, float[] interpolation) {
        // A non-null interpolation array must hold at least four entries, and each entry replaces
        // the model's size for that corner.
        CornerSize cornerSize = interpolation != null
                        ? new PercentCornerSize(interpolation[index])
                        : getCornerSize(index, params.shapeAppearance);
        // The treatment fills corners[index] in local coordinates, with 90 passed as the corner
        // angle.
        getCornerTreatment(index, params.shapeAppearance).getCornerPath(
                corners[index], 90.0f, params.radius, params.bounds, cornerSize);
        float angle = getCornerAngle(index);
        // Translate followed by preRotate applies the rotation to local points first and the move
        // second. For example, index 1 turns the shape 180 degrees and puts its origin at the
        // bottom-right corner.
        cornerMatrices[index].reset();
        getCornerPoint(index, params.bounds, tempPoint);
        cornerMatrices[index].setTranslate(tempPoint.x, tempPoint.y);
        cornerMatrices[index].preRotate(angle);
    }

    public final CornerTreatment getCornerTreatment(int index, ShapeAppearanceModel shapeAppearance) {
        switch (index) {
            case 0: return shapeAppearance.getTopRightCorner();
            case 1: return shapeAppearance.getBottomRightCorner();
            case 2: return shapeAppearance.getBottomLeftCorner();
            case 3: return shapeAppearance.getTopLeftCorner();
            default: return shapeAppearance.getTopRightCorner();
        }
    }

    public final void computeEdgeTransform(int edgeIndex) {
        // Edge i starts where corner i ends: that end point, mapped through the corner's matrix,
        // becomes the edge's origin, and the edge gets the same rotation as the corner.
        pointBuffer[0] = corners[edgeIndex].getEndX();
        pointBuffer[1] = corners[edgeIndex].getEndY();
        cornerMatrices[edgeIndex].mapPoints(pointBuffer);

        float edgeAngle = getCornerAngle(edgeIndex);
        edgeMatrices[edgeIndex].reset();
        edgeMatrices[edgeIndex].setTranslate(pointBuffer[0], pointBuffer[1]);
        edgeMatrices[edgeIndex].preRotate(edgeAngle);
    }

    public final void addEdgePath(PathParams params, int index) {
        // Wraps around so that edge 3 ends at corner 0.
        int nextIndex = ((index + 1) % 4);
        pointBuffer[0] = corners[index].getEndX();
        pointBuffer[1] = corners[index].getEndY();
        cornerMatrices[index].mapPoints(pointBuffer);

        otherPointBuffer[0] = corners[nextIndex].getStartX();
        otherPointBuffer[1] = corners[nextIndex].getStartY();
        cornerMatrices[nextIndex].mapPoints(otherPointBuffer);

        // The edge length is the straight distance between this corner's end and the next corner's
        // start, minus 0.001 and floored at 0. Points 60 apart give 59.999, and coinciding points
        // give 0.
        float distX = pointBuffer[0] - otherPointBuffer[0];
        float distY = pointBuffer[1] - otherPointBuffer[1];
        float edgeContentLength = Math.max(
                        (float) Math.hypot(distX, distY) - 0.001f, 0.0f);

        float edgeCenter = getEdgeDistance(params.bounds, index);

        // ShapeTreatment is reused for every edge, so it is reset before the edge treatment writes
        // into it.
        shapeTreatment.reset(0.0f, 0.0f);
        EdgeTreatment edgeTreatment = getEdgeTreatment(index, params.shapeAppearance);

        edgeTreatment.getEdgePath(edgeContentLength, edgeCenter, params.radius, shapeTreatment);
        interiorPath.reset();
        // The edge is mapped into interiorPath so it can be tested against the corner shapes on
        // either side.
        shapeTreatment.applyToPath(edgeMatrices[index], interiorPath);

        // With clipEdges on, an edge that is forced, or that overlaps either adjacent corner, is
        // drawn into cornerPath as its own subpath starting at its mapped start point. Otherwise
        // it continues the main path.
        if (clipEdges
                && (edgeTreatment.forceIntersection()
                        || intersectsEdge(interiorPath, index)
                        || intersectsEdge(interiorPath, nextIndex))) {

            interiorPath.op(interiorPath, edgePath, Path.Op.DIFFERENCE);

            pointBuffer[0] = shapeTreatment.getStartX();
            pointBuffer[1] = shapeTreatment.getStartY();
            edgeMatrices[index].mapPoints(pointBuffer);

            cornerPath.moveTo(pointBuffer[0], pointBuffer[1]);
            shapeTreatment.applyToPath(edgeMatrices[index], cornerPath);
        } else {
            shapeTreatment.applyToPath(edgeMatrices[index], params.path);
        }

        PathCallback pathCallback = params.callback;
        if (pathCallback != null) {
            pathCallback.onEdgePath(shapeTreatment, edgeMatrices[index], index);
        }
    }

    /**
     * Bundles the inputs of one appendShapePath call so the helpers take a single argument.
     */
    public static final class PathParams {
        public final PathCallback callback;
        public final ShapeAppearanceModel shapeAppearance;
        public final float radius;
        public final RectF bounds;
        public final Path path;

        public PathParams(
                ShapeAppearanceModel shapeAppearance,
                float radius,
                RectF bounds,
                PathCallback callback,
                Path path) {
            this.callback = callback;
            this.shapeAppearance = shapeAppearance;
            this.radius = radius;
            this.bounds = bounds;
            this.path = path;
        }

    }
}
