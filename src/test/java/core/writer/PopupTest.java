package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import androidx.activity.ComponentActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import unnamed.Alignment;
import unnamed.ArrowSide;
import unnamed.PopupLifecycleBinder;
import unnamed.TipPopup;

/** The tip bubble the count tab and other screens show beside a view. */
@RunWith(RobolectricTestRunner.class)
public class PopupTest {
    @Test
    public void aTipShowsBelowItsAnchorWithTheArrowPointingAtIt() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        View anchor = anchorIn(controller.get());
        TipPopup tip = new TipPopup();
        tip.getTextView(controller.get()).setText("1,234");
        tip.positioner().setVerticalAlign(Alignment.END);

        tip.showAtAnchor(anchor);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(tip.isShowing());
        Rect anchorRect = tip.positioner().anchorRect;
        Rect popupRect = tip.positioner().popupRect;
        assertEquals(anchorRect.bottom, popupRect.top);
        assertEquals(ArrowSide.BOTTOM, tip.getArrowDrawable().side);
        // The arrow's room lies above the text, and its tip sits over the anchor's centre.
        int arrowHeight = (int) tip.getArrowDrawable().config.getArrowHeight2();
        assertEquals(arrowHeight, tip.getPopupContainer().getPaddingTop());
        float arrowCentre = popupRect.left + tip.getArrowDrawable().config.getArrowOffset2()
                + tip.getArrowDrawable().config.getArrowWidth2() / 2;
        assertEquals(anchorRect.centerX(), arrowCentre, 1f);
    }

    @Test
    public void aTipBoundToAScreenGoesAfterItsTimeOrWithTheScreen() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        TipPopup timed = shownTip(controller.get(), 4000L);
        TipPopup untimed = shownTip(controller.get(), null);
        // A time that is not positive takes the tip down at once.
        TipPopup expired = shownTip(controller.get(), -1L);
        assertFalse(expired.isShowing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertFalse(timed.isShowing());
        assertTrue(untimed.isShowing());

        controller.pause().stop().destroy();
        assertFalse(untimed.isShowing());
    }

    private static TipPopup shownTip(ComponentActivity activity, Long delay) {
        TipPopup tip = new TipPopup();
        tip.getTextView(activity).setText("tip");
        tip.showAtAnchor(anchorIn(activity));
        shadowOf(Looper.getMainLooper()).idle();
        PopupLifecycleBinder.bindToLifecycle(tip, activity, delay);
        return tip;
    }

    private static View anchorIn(ComponentActivity activity) {
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        root.addView(anchor, new FrameLayout.LayoutParams(300, 100));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        return anchor;
    }
}
