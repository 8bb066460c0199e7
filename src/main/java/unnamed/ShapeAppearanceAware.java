/*
 * Lets a type receive a ShapeAppearanceModel through one setter.
 */
package unnamed;

public interface ShapeAppearanceAware {
  void setShapeAppearanceModel(ShapeAppearanceModel model);
}
