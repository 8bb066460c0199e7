/*
 * Job node that attaches itself to a given parent and then records, once, whether any ancestor
 * handles errors; it reports that flag as its own handlesErrors and always completes on cancel.
 */
package unnamed;

import kotlinx.coroutines.JobSupport;

public class FlaggedNode extends JobSupport implements tq1 {
    public final boolean flagged;

    public FlaggedNode(kotlinx.coroutines.Job job) {
        super(true);
        // computeFlag starts from this job's parent link, so the parent is attached first to give
        // it a chain to walk; the final flag never changes after construction.
        attachParent(job);
        this.flagged = computeFlag();
    }

    // 沿父级链向上查找，是否有祖先处理异常
    public final boolean computeFlag() {
        ParentLink link = this.getParentLink();
        LinkNode node;
        if (link instanceof CoroutineParentHandler) {
            node = (CoroutineParentHandler) link;
        } else {
            node = null;
        }
        // Walks upward, asking each owner job handlesErrors(): the first true ancestor ends the
        // walk with true, and a link that is not a CoroutineParentHandler or a null owner ends it
        // with false.
        if (node != null) {
            JobSupport job = node.getOwnerJob();
            if (job != null) {
                do {
                    if (job.handlesErrors()) {
                        return true;
                    }
                    ParentLink parentLink = job.getParentLink();
                    LinkNode parentNode;
                    if (parentLink instanceof CoroutineParentHandler) {
                        parentNode = (CoroutineParentHandler) parentLink;
                    } else {
                        parentNode = null;
                    }
                    if (parentNode == null) {
                        return false;
                    }
                    job = parentNode.getOwnerJob();
                } while (job != null);
            }
        }
        return false;
    }

    @Override
    public boolean handlesErrors()
    {
        return this.flagged;
    }

    @Override
    public boolean completesOnCancel()
    {
        return true;
    }
}
