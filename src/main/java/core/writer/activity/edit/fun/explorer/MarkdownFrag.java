/*
 * Renders the editor's text as Markdown in a MarkedView and re-renders it when the pager moves to
 * any page other than page 0. Text that arrives before the view is bound is held until view
 * creation. A page change posts a one-second delayed message, and its handler pulls the current
 * text from the host EditContent and passes it back through setContent.
 */
package core.writer.activity.edit.fun.explorer;

import android.os.Message;

import butterknife.BindView;

import com.mittsu.markedview.MarkedView;

import core.common.os.WeakRefHandler;
import core.writer.activity.edit.EditContent;
import core.writer.activity.edit.fun.ExplorerFun;
import core.writer.activity.edit.fun.PageListener;
import core.writer.base.BaseFragment;

public class MarkdownFrag extends BaseFragment implements ExplorerFun.ContentListener, PageListener {
    @BindView
    MarkedView markdownView;

    private final RefreshHandler handler = new RefreshHandler(this);

    @Override
    public void O_() {
        super.O_();
        // Drops any delayed refresh still queued, so none fires after this point.
        handler.removeAllMessages();
    }

    @Override
    public void setContent(final String file) {
        if (file != null) {
            if (markdownView != null) {
                setMarkdownText(file);
            } else {
                runOnViewCreated(() -> setMarkdownText(file));
            }
        }
    }

    private void setMarkdownText(String file) {
        markdownView.setMDText(file);
    }

    @Override
    public void onPageChanged(int page, boolean fromSwipe) {
        if (page != 0) {
            // delay and refresh
            handler.sendDelayed(1000L);
        }
    }

    private static class RefreshHandler extends WeakRefHandler<MarkdownFrag> {
        public RefreshHandler(MarkdownFrag object) {
            super(object);
        }

        @Override
        protected void handleMessage(MarkdownFrag object, Message msg) {
            object.setContent(object.findHost(EditContent.class).getContent());
        }
    }
}
