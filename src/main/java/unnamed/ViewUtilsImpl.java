/*
 * Implements the transition helper by passing each call straight to the matching View method. The
 * calls cover transition alpha, transition visibility, setting all four layout bounds at once, and
 * matrix transforms between local and global coordinates.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public class ViewUtilsImpl
  extends TransitionVisibilityHelper
{
  @Override
  public float getTransitionAlpha(View view)
  {
    return view.getTransitionAlpha();
  }
  
  @Override
  public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom)
  {
    view.setLeftTopRightBottom(left, top, right, bottom);
  }
  
  @Override
  public void setTransitionAlpha(View view, float alpha)
  {
    view.setTransitionAlpha(alpha);
  }
  
  @Override
  public void setTransitionVisibility(View view, int visibility)
  {
    view.setTransitionVisibility(visibility);
  }
  
  @Override
  public void transformMatrixToGlobal(View view, Matrix matrix)
  {
    // The given matrix is changed in place rather than returned as a new one.
    view.transformMatrixToGlobal(matrix);
  }
  
  @Override
  public void transformMatrixToLocal(View view, Matrix matrix)
  {
    view.transformMatrixToLocal(matrix);
  }
}
