/*
 * Keeps an ordered list of child jd1 nodes, draws them after itself and recurses refreshTree into
 * nested groups. addChild detaches a node from the group returned by synchronized__2 before
 * handing this group to s0. removeChild both unlinks and releases the child, whereas
 * removeAllChildren and release only clear the list.
 */
package unnamed;

import java.util.ArrayList;

public class ComponentGroup extends jd1 {
    public ArrayList<jd1> children = new ArrayList<>();

    public ArrayList<jd1> getChildren() {
        return this.children;
    }

    @Override
    public void release() {
        this.children.clear();
        super.release();
    }

    /**
     * Only nested groups are visited; plain nodes get no call here.
     */
    public void refreshTree() {
        ArrayList<jd1> arrayList = this.children;
        if (arrayList != null) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                jd1 widget = (jd1) this.children.get(i);
                if (widget instanceof ComponentGroup) {
                    ((ComponentGroup) widget).refreshTree();
                }
            }
        }
    }

    public void removeChild(jd1 widget) {
        this.children.remove(widget);
        widget.release();
    }

    public void removeAllChildren() {
        this.children.clear();
    }

    @Override
    public void draw(LayoutCache cache) {
        // The group draws itself first, so children are drawn on top of it in list order.
        super.draw(cache);
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            ((jd1) this.children.get(i)).draw(cache);
        }
    }

    public void addChild(jd1 widget) {
        this.children.add(widget);
        if (widget.synchronized__2() != null) {
            ((ComponentGroup) widget.synchronized__2()).removeChild(widget);
        }
        widget.s0(this);
    }
}
