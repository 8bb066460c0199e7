package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.ExtendedDialog;
import unnamed.PopupPack;
import unnamed.PopupQueueComp;

/** An activity's popup queue: one popup at a time, after resume, the next one once it is dismissed. */
@RunWith(RobolectricTestRunner.class)
public class PopupQueueTest {
    static final List<ShownPopup> shown = new ArrayList<>();

    public static class ShownPopup extends ExtendedDialog {
        PopupPack pack;

        @Override
        public boolean show(PopupPack pack, FragmentActivity activity) {
            this.pack = pack;
            shown.add(this);
            return true;
        }
    }

    public static class RefusedPopup extends ExtendedDialog {
        @Override
        public boolean show(PopupPack pack, FragmentActivity activity) {
            return false;
        }
    }

    @Test
    public void queuedPopupsShowOneAtATimeAfterResume() {
        shown.clear();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PopupQueueComp queue = new PopupQueueComp();
        List<Integer> emptyFlags = new ArrayList<>();
        queue.attach(activity);
        queue.setEmptyListener(emptyFlags::add);
        PopupPack first = new PopupPack(ShownPopup.class, null);
        PopupPack second = new PopupPack(ShownPopup.class, null);
        PopupPack urgent = new PopupPack(ShownPopup.class, null);
        queue.enqueue(first, false);
        queue.enqueue(second, false);
        queue.enqueue(urgent, true);
        assertTrue(shown.isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, shown.size());
        assertEquals(urgent, shown.get(0).pack);

        shown.get(0).dismissWith(ExtendedDialog.DismissAction.DISMISS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first, shown.get(1).pack);
        shown.get(1).dismissWith(ExtendedDialog.DismissAction.DISMISS);
        shown.get(2).dismissWith(ExtendedDialog.DismissAction.DISMISS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(second, shown.get(2).pack);
        assertEquals(3, shown.size());
        assertEquals(List.of(3), emptyFlags);
    }

    @Test
    public void aPopupThatDoesNotShowIsSkipped() {
        shown.clear();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PopupQueueComp queue = new PopupQueueComp();
        queue.attach(activity);
        PopupPack next = new PopupPack(ShownPopup.class, null);
        queue.enqueue(new PopupPack(RefusedPopup.class, null), false);
        queue.enqueue(next, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, shown.size());
        assertEquals(next, shown.get(0).pack);
    }
}
