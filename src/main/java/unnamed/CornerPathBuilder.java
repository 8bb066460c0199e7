package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Builds a shape outline from four corners and four edges. Corner ids run 0 top-right, 1
 * bottom-right, 2 bottom-left, 3 top-left, and edge i follows corner i. The scratch fields below
 * are reused on every call, so one instance must not build on two threads at once.
 */
public class CornerPathBuilder {

    /**
     * This interface allows an external class to observe corner and edge path events. This can
     * provide a hook into the path creation process.
     */
    public interface ShapeCallback {

        /**
         * Called when a corner has been transformed.
         *
         * @param cornerPath transformed corner path
         * @param transform transform used to get to this position
         * @param cornerPosition 0 - TR, 1 - BR, 2 - BL, 3 - TL
         */
        void onCornerPath(@NonNull ArcPath cornerPath, Matrix transform, int cornerPosition);

        /**
         * Called after edge has been transformed.
         *
         * @param edgePath transformed edge corner path
         * @param transform transform used to get to this position
         * @param edgePosition 0 - right side, 1 - bottom side, 2 - left side, 3 - top side
         */
        void onEdgePath(@NonNull ArcPath edgePath, Matrix transform, int edgePosition);
    }

    /**
     * Corner paths and the transforms of the four corners and edges.
     */
    public final ArcPath[] corners = new ArcPath[4];
    /**
     * cornerMatrices[i] places corner i in the bounds, and edgeMatrices[i] places the edge that
     * starts where corner i ends.
     */
    public final Matrix[] cornerMatrices = new Matrix[4];
    public final Matrix[] edgeMatrices = new Matrix[4];
    // pre-allocated objects used during computation
    public final PointF tempPoint = new PointF();
    public final Path edgePath = new Path();
    public final Path clipPath = new Path();
    public final ArcPath tempCorner = new ArcPath();
    /**
     * These buffers are overwritten by several methods, so hold no value in them across calls.
     */
    public final float[] pointBuffer = new float[2];
    public final float[] pointBuffer2 = new float[2];
    public final Path cornerPath = new Path();
    public final Path cornerClipPath = new Path();

    /**
     * When false, edges are always appended to the main path and never split off into edgePath.
     */
    public boolean edgeIntersectionEnabled = true;

    public static class SingletonHolder {
        @NonNull
        public static final CornerPathBuilder instance = new CornerPathBuilder();
    }

    /**
     * The holder idiom creates the shared instance on the first call to getInstance.
     */
    public static CornerPathBuilder getInstance() {
        return SingletonHolder.instance;
    }

    @NonNull
    public static CornerPathBuilder obtain() {
        // The main thread reuses the shared instance. Other threads get a fresh one so they do not
        // overwrite its scratch fields.
        if (Looper.getMainLooper().getThread() == Thread.currentThread())
            return getInstance();
        return new CornerPathBuilder();
    }

    public CornerPathBuilder() {
        for (int i = 0; i < 4; i++) {
            corners[i] = new ArcPath();
            cornerMatrices[i] = new Matrix();
            edgeMatrices[i] = new Matrix();
        }
    }

    /**
     * Rewinds path and fills it with the outline. When cornerWidths is non-null it replaces the
     * model's corner sizes and needs an entry for each id from 0 to 3.
     */
    public void buildPath(@NonNull final ShapeAppearanceModel m, final float [] cornerWidths,
                          float interpolation, @NonNull final RectF bounds,
                          @Nullable final ShapeCallback callback, @NonNull final Path path) {

        // create a clean slate
        path.rewind();
        edgePath.rewind();
        clipPath.rewind();
        // clipPath covers the bounds, and edges that overlap a corner are combined against it
        // before being unioned in.
        clipPath.addRect(bounds, Path.Direction.CW);

        // must init params prior to creating corners
        BuildParams params = new BuildParams(m, interpolation, bounds, callback, path);

        // populate corner paths and their matrices
        for (int i = 0; i < 4; i++) {
            // addEdge sets corner i and its matrix. computeCornerMatrix then reads that matrix, so
            // the two calls must stay in this order.
            addEdge(params, i, cornerWidths);
            computeCornerMatrix(i);
        }

        // This runs as a second loop because edge i ends at corner (i + 1) % 4, whose matrix must
        // already exist.
        for (int i = 0; i < 4; i++) {
            // add corner paths to main path, move to the next corner
            addCorner(params, i);
            // add edge between current corner and next corner
            addCornerEdge(params, i);
        }

        // close both paths and merge the clipped edges into the main path
        path.close();
        edgePath.close();
        // edgePath only gets content from edges routed there in addCornerEdge, so the union is
        // skipped when it is empty.
        if (!edgePath.isEmpty())
            path.op(edgePath, Path.Op.UNION);
    }

    @NonNull
    public RectMeasurer getCornerAngle(int id, @NonNull ShapeAppearanceModel m) {
        // Picks the corner size used when buildPath receives no cornerWidths.
        switch (id) {
            case 1:
                return m.getBottomRightCornerSize();
            case 2:
                return m.getBottomLeftCornerSize();
            case 3:
                return m.getTopLeftCornerSize();
            default:
                return m.getTopRightCornerSize();
        }
    }

    public final void addEdge(@NonNull BuildParams buildParams,
                         int id, @Nullable float[] cornerWidths) {
        // Compute the arc and edge angles for this side.
        float arcAngle = 90f;
        // Rotation per id: 0 gives 90, 1 gives 180, 2 gives 270, 3 gives 0.
        float edgeAngle = getEdgeAngle(id);

        // Build a corner from the parameters provided and add to the container.
        RectMeasurer angle = cornerWidths == null? getCornerAngle(id, buildParams.shapeAppearance):
                new RelativeCornerRadius(cornerWidths[id]);

        getCornerTreatment(id, buildParams.shapeAppearance)
                .drawCircleInRect(corners[id], arcAngle, buildParams.interpolation, buildParams.bounds, angle);

        // Assign the transform for the this corner.
        cornerMatrices[id].reset();
        // The corner is drawn in a local frame. preRotate applies the rotation first, then the
        // translation moves the corner onto its corner of the bounds.
        getCornerPosition(id, buildParams.bounds, tempPoint);
        cornerMatrices[id].setTranslate(tempPoint.x, tempPoint.y);
        cornerMatrices[id].preRotate(edgeAngle);
    }

    /**
     * The edge starts at the corner's end point in global coordinates and uses the same rotation
     * as the corner.
     */
    public final void computeCornerMatrix(int id) {
        // Map the current point of this corner.
        pointBuffer[0] = corners[id].getCurrentX();
        pointBuffer[1] = corners[id].getCurrentY();
        cornerMatrices[id].mapPoints(pointBuffer);
        float edgeAngle = getEdgeAngle(id);
        // Assign the transform for the edge that follows this corner.
        edgeMatrices[id].reset();
        edgeMatrices[id].setTranslate(pointBuffer[0], pointBuffer[1]);
        edgeMatrices[id].preRotate(edgeAngle);
    }

    public final void addCorner(@NonNull BuildParams buildParams, int id) {
        pointBuffer[0] = corners[id].getOriginX();
        pointBuffer[1] = corners[id].getOriginY();
        // Map the corner's origin into the coordinates of the global path.
        cornerMatrices[id].mapPoints(pointBuffer);
        // Corner 0 opens the contour. Each later corner draws a line from the previous edge's end
        // to its own origin.
        if (id == 0) {
            buildParams.path.moveTo(pointBuffer[0], pointBuffer[1]);
        } else {
            buildParams.path.lineTo(pointBuffer[0], pointBuffer[1]);
        }
        corners[id].addToPath(cornerMatrices[id], buildParams.path);
        if (buildParams.callback != null) {
            // corners[id] and its matrix are reused on the next build, so the callback must not
            // keep them.
            buildParams.callback.onCornerPath(corners[id], cornerMatrices[id], id);
        }
    }

    public final void addCornerEdge(@NonNull BuildParams buildParams, int id) {
        // Wraps to 0 so that the last edge runs back to the first corner.
        int nextIndex = (id + 1) % 4;

        // Take the current point of this corner.
        pointBuffer[0] = corners[id].getCurrentX();
        pointBuffer[1] = corners[id].getCurrentY();

        // Apply the corner transform.
        cornerMatrices[id].mapPoints(pointBuffer);

        // Calculate the start point using the next corner.
        pointBuffer2[0] = corners[nextIndex].getOriginX();
        pointBuffer2[1] = corners[nextIndex].getOriginY();
        // Apply the next corner transform.
        cornerMatrices[nextIndex].mapPoints(pointBuffer2);
        // The edge spans the gap between this corner's end and the next corner's start, less
        // 0.001, and is never negative. A gap of 10 gives 9.999, and a gap of 0 gives 0.
        float dist = (float) Math.hypot(
                pointBuffer[0] - pointBuffer2[0],
                pointBuffer[1] - pointBuffer2[1]) - 0.001f;
        float edgeLength = Math.max(dist, 0);
        float edgeOffset = getEdgeDistance(buildParams.bounds, id);

        // Build an edge using the parameters constructed above.
        tempCorner.reset(0, 0);
        EdgeTreatment treatment = getEdgeTreatment(id, buildParams.shapeAppearance);

        treatment.getEdgePath(edgeLength, edgeOffset, buildParams.interpolation, tempCorner);

        // Clip if needed.
        cornerPath.reset();
        tempCorner.addToPath(edgeMatrices[id], cornerPath);

        // When enabled, and the treatment asks for it or the edge overlaps a neighbouring corner,
        // the edge becomes its own contour in edgePath. Otherwise it extends the main contour. The
        // || stops at the first true test.
        if (edgeIntersectionEnabled &&
                (treatment.isEdgeIntersectionEnabled()
                        || isCornerVisible(cornerPath, id)
                        || isCornerVisible(cornerPath, nextIndex))) {
            cornerPath.op(cornerPath, clipPath, Path.Op.DIFFERENCE);
            pointBuffer[0] = tempCorner.getOriginX();
            pointBuffer[1] = tempCorner.getOriginY();
            edgeMatrices[id].mapPoints(pointBuffer);
            edgePath.moveTo(pointBuffer[0], pointBuffer[1]);
            tempCorner.addToPath(edgeMatrices[id], edgePath);
        } else {
            tempCorner.addToPath(edgeMatrices[id], buildParams.path);
        }

        if (buildParams.callback != null) {
            // tempCorner is overwritten by the next edge, so the callback must not keep it.
            buildParams.callback.onEdgePath(tempCorner, edgeMatrices[id], id);
        }
    }

    @NonNull
    public final EdgeTreatment getEdgeTreatment(int id, @NonNull ShapeAppearanceModel m) {
        switch (id) {
            case 1:
                return m.getBottomEdge();
            case 2:
                return m.getLeftEdge();
            case 3:
                return m.getTopEdge();
            default:
                return m.getRightEdge();
        }
    }

    /**
     * Returns the bounds corner that the corner with this id is placed at.
     */
    public final void getCornerPosition(int id, @NonNull RectF r, @NonNull PointF pt) {
        switch (id) {
            case 1:
                pt.set(r.right, r.bottom);
                break;
            case 2:
                pt.set(r.left, r.bottom);
                break;
            case 3:
                pt.set(r.left, r.top);
                break;
            default:
                pt.set(r.right, r.top);
        }
    }

    @NonNull
    public final CanvasShapeRenderer getCornerTreatment(int id, @NonNull ShapeAppearanceModel m) {
        switch (id) {
            case 1:
                return m.getBottomRightCorner();
            case 2:
                return m.getBottomLeftCorner();
            case 3:
                return m.getTopLeftCorner();
            default:
                return m.getTopRightCorner();
        }
    }

    /**
     * For ids 1 and 3 this measures along x from the bounds' centre, and for 0 and 2 along y. With
     * bounds 0 to 100 wide and a mapped x of 90, the result is 40.
     */
    public final float getEdgeDistance(@NonNull RectF bounds, int id) {
        // Apply the corner transform to the corner's current point.
        pointBuffer[0] = corners[id].currentX;
        pointBuffer[1] = corners[id].currentY;
        cornerMatrices[id].mapPoints(pointBuffer);
        // Distance of that point from the center of the bounds, across the edge.
        if (id == 1 || id == 3) {
            return Math.abs(bounds.centerX() - pointBuffer[0]);
        }
        return Math.abs(bounds.centerY() - pointBuffer[1]);
    }

    /**
     * Each id turns a further quarter turn: 0 gives 90 and 3 wraps to 0.
     */
    public final float getEdgeAngle(int id) {
        return ((id + 1) % 4) * 90;
    }

    /**
     * Replaces the given path with its intersection with this corner, so the caller sees it
     * changed.
     */
    public final boolean isCornerVisible(@NonNull Path path, int id) {
        // Translate and scale a copy of the corner path the same way that the corner is translated
        // and scaled.
        cornerClipPath.reset();
        corners[id].addToPath(cornerMatrices[id], cornerClipPath);

        // If the translated and scaled corner path intersects the given path, the corner is visible.
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        cornerClipPath.computeBounds(bounds, true);
        path.op(cornerClipPath, Path.Op.INTERSECT);
        path.computeBounds(bounds, true);
        if (!bounds.isEmpty()) {
            return true;
        }
        // Otherwise fall back to checking the size of the intersection bounds.
        return bounds.width() > 1 && bounds.height() > 1;
    }

    /**
     * Container for common build params.
     */
    public static final class BuildParams {

        @NonNull public final ShapeAppearanceModel shapeAppearance;
        public final float interpolation;
        @NonNull public final RectF bounds;
        @Nullable public final ShapeCallback callback;
        @NonNull public final Path path;

        /**
         * Stores the references as given, so later changes to bounds or path show through.
         */
        public BuildParams(@NonNull final ShapeAppearanceModel shapeAppearanceModel, final float interpolation,
                           @NonNull final RectF bounds, @Nullable final ShapeCallback callback, @NonNull final Path path) {
            this.callback = callback;
            this.shapeAppearance = shapeAppearanceModel;
            this.interpolation = interpolation;
            this.bounds = bounds;
            this.path = path;
        }
    }
}
