/*
 * Contract for reacting to item views being selected, cleared and drawn. The two draw calls
 * receive the canvas, the RecyclerView, the offsets dX and dY, a state value and an active flag.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callbacks for selecting, clearing and drawing item views.
 */
public interface ItemTouchCallbacks {

    void onSelected(View view);

    void clearView(View view);

    void onChildDraw(Canvas c, RecyclerView recyclerView, View view,
                     float dX, float dY, int state, boolean active);

    void onChildDrawOver(Canvas c, RecyclerView recyclerView, View view,
                     float dX, float dY, int state, boolean active);
}
