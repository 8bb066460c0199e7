package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtils4{

	/**
	 * For example, 48 px at density 2.0 gives 24 dp.
	 */
	public static float pxToDP(Context context, float pixels){
		return pixels/context.getResources()
				.getDisplayMetrics().density;
	}

	/**
	 * For example, 24 dp at density 3.0 gives 72 px.
	 */
	public static float dpToPx(Context context, float dp){
		return dp*context.getResources()
				.getDisplayMetrics().density;
	}

	/**Detaches a {@link View} from it's parent. If the {@code toRemove}
	 * argument doesn't belong to any parent group, this method does nothing.*/
	public static void removeFromParent(View toRemove){
		if(toRemove != null && toRemove.getParent() != null){
			// The cast assumes the parent is a ViewGroup. Any exception here, a cast failure
			// included, is logged and not thrown.
			try{((ViewGroup)toRemove.getParent()).removeView(toRemove);
			}catch(Exception e){
				ErrorLogger.logError(
						"Error while removing view from it's parent", e);
			}
		}
	}
}
