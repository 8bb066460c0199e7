/*
 * A draggable floating box over the editor showing a live character count. onCreated attaches a
 * DragHandler that recolors the count while dragging, creates a CharCounter from the configured
 * char filter and attaches it to the content, and restores the saved position in a posted call.
 * Tapping the box opens a config dialog whose result replaces the filter and rebuilds the counter.
 * Keyboard reports push the box up so it stays above the bottom bar, and onDestroy detaches and
 * releases the counter.
 */
package core.writer.activity.edit.bar;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import core.writer.R;
import core.writer.activity.edit.BaseEditBar;
import core.writer.activity.edit.fun.ExplorerDismissible;
import core.writer.config.AppConfig;
import core.writer.config.ConfigDialog;
import core.writer.config.item.CharFilterConfig;
import core.writer.text.counter.CharCounter;
import core.writer.text.counter.CounterResult;
import core.writer.util.Toaster;
import core.writer.view.DragHandler;

public class FloatFun extends BaseEditBar implements ExplorerDismissible, CharCounter.CounterListener {

    /**
     * Read once when the class is first initialized, so Toaster.get() must already work at that
     * point.
     */
    private static final int barHeight = Toaster.get().getDimen(R.dimen.editActivity_bottomBar_height);
    @BindView
    View container;
    @BindView
    TextView lengthView;
    private CharCounter counter;

    @Override
    public Parcelable saveState() {
        final var bundle = new Bundle(2);
        // getX and getY are positions within the parent, including translation; onCreated passes
        // them back through DragHandler.moveTo.
        bundle.putFloat("float_x", container.getX());
        bundle.putFloat("float_y", container.getY());

        return bundle;
    }

    @Override
    public void onKeyboardVisibility(boolean isShowing, int contentVisibleRectHeight) {
        if(isShowing){
            if(!getHostActivity().isKeyboardIgnored()){
                // float view always on edit panel
                final var parent = (View)container.getParent();
                // Example: parent height 1000, box height 100, bar height 120; a box at y 850
                // would end at 1070, which is over 1000, so it moves to 780.
                if(container.getY()+container.getHeight()+barHeight>parent.getHeight()){
                    // need adjust y position
                    container.setY(parent.getHeight() - container.getHeight()-barHeight);
                }
            }
        }
    }

    @Override
    public void onCreated(Parcelable savedState) {
        super.onCreated(savedState);

        final var drag = new DragHandler(container)
                .setDraggable(true)
                .setCallback(new DragHandler.DragCallback() {
                    final int highlightColor = Toaster.get().getColor(android.R.color.holo_green_light);

                    @Override
                    public void onDragStart() {
                        lengthView.setTextColor(highlightColor);
                    }

                    @Override
                    public void onDragEnd() {
                        lengthView.setTextColor(Color.WHITE);
                    }
                })
                .attach(container);

        lengthView.setText("0");
        counter = AppConfig.getEditConfig().getCharFilter().getFilter().newCounter().setListener(this);
        counter.attach(getContent());

        if (savedState != null) {
            final var bundle = (Bundle) savedState;
            float x = bundle.getFloat("float_x");
            float y = bundle.getFloat("float_y");

            // Posted to the container so the move runs in a later message rather than inside
            // onCreated.
            container.post(() -> FloatFun.moveTo(drag, x, y));
        }
    }

    private static void moveTo(DragHandler drag, float x, float y) {
        drag.moveTo(x, y);
    }

    @Override
    public void onCountChanged(CounterResult result, int count) {
        // Counts reported by a counter that has since been replaced are ignored; only the current
        // counter's result updates the text.
        if ((counter != null ? counter.getResult() : null) == result) {
            lengthView.setText(String.valueOf(count));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (counter != null) {
            counter.setListener((CharCounter.CounterListener) null)
                    .release();
            counter = null;
        }
    }

    @OnClick
    public void showCharFilterConfig() {
        final var fun = this;
        ConfigDialog.newInstance(R.string.word_count_rule, CharFilterConfig.class, AppConfig.getEditConfig().getCharFilter(), config -> fun.applyCharFilter(config))
                .show(getHostActivity());
    }

    /**
     * The old counter loses its listener and is released before the new one attaches, so only one
     * counter feeds lengthView.
     */
    private void applyCharFilter(Object filter) {
        AppConfig.getEditConfig().setCharFilter((CharFilterConfig) filter);
        if (counter != null) {
            counter.setListener((CharCounter.CounterListener) null)
                    .release();
        }
        counter = AppConfig.getEditConfig().getCharFilter().getFilter().newCounter().setListener(this);
        counter.attach(getContent());

    }
}
