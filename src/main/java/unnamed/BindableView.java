/*
 * Interface for components that supply a layout id and bind to a View.
 */
package unnamed;

import android.view.View;

public interface BindableView extends ViewComponent, ViewContract {
  int getLayoutId();

  void bind(View view);
}
