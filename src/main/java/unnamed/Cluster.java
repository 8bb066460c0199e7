/*
 * Groups constraint widgets into a cluster for one direction, solves their layout in a
 * LinearSystem and measures the container's extent. Clusters are merged by parent serial id:
 * inheritFrom moves members into a parent and records it, and adoptChildren repeats that lookup
 * against a list and drops empty clusters. computeDelta leaves per-widget snapshots of the solved
 * edges and resets the system afterwards.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.LinearSystem;

public class Cluster {
    /**
     * Shared counter that gives every new cluster a distinct serialId, in creation order.
     */
    public static int nextSerialId;
    public ArrayList<ConstraintWidget> members = new ArrayList<>();
    public boolean selected = false;
    public int direction;

    /**
     * -1 means the cluster has no parent; inheritFrom sets it to the parent's serialId.
     */
    public int parentId = -1;

    public int serialId = nextSerialId++;

    /**
     * Stays null until computeDelta runs, which replaces it with one snapshot per widget.
     */
    public ArrayList<MemberSnapshot> snapshots = null;
    public static class MemberSnapshot {
        public int index;

        public int left;
        public int top;
        public int right;
        public int bottom;
        public int baseline;
        public WeakReference<ConstraintWidget> member;

        /**
         * Copies the solved left, top, right, bottom and baseline values from the system, so the
         * system must already be solved. The widget is held only weakly.
         */
        public MemberSnapshot(ConstraintWidget target , LinearSystem system , int index){
            this.member = new WeakReference<>(target);
            this.left = system.getObjectVariableValue(target.left);
            this.top = system.getObjectVariableValue(target.top);
            this.right = system.getObjectVariableValue(target.right);
            this.bottom = system.getObjectVariableValue(target.bottom);
            this.baseline = system.getObjectVariableValue(target.baseline);
            this.index = index;
        }
    }
    public Cluster(int direction) {
        this.direction = direction;
    }

    public void setSelected(boolean value){
        selected = value;
    }

    /**
     * Maps direction 0, 1 and 2 to a name; any other value gives "Unknown".
     */
    public final String directionName() {
        switch(direction){
            case 0:
                return "Horizontal";
            case 1:
            return "Vertical";
            case 2:
            return "Both";
        }
        return "Unknown";
    }

    public int getDirection(){
        return direction;
    }

    /**
     * Duplicates are rejected through a linear contains check, so false means the widget was
     * already a member.
     */
    public boolean addMember(ConstraintWidget member) {
        if (members.contains(member)) {
            return false;
        }
        members.add(member);
        return true;
    }

    public int measure(LinearSystem system , int orientation){
        // An empty cluster gives 0 without touching the system, which also protects computeDelta's
        // get(0).
        if(members.size() == 0) return 0;
        return computeDelta(system , members , orientation);
    }

    public void setDirection(int dir){
        this.direction = dir;
    }
    /**
     * If a parent id is set and there are members, those members merge into each listed cluster
     * whose serialId matches. The cluster removes itself from the list once it has no members.
     */
    public void adoptChildren(ArrayList<Cluster> clusters) {
        int count = members.size();
        if (parentId != -1 && count > 0) {
            for (int i = 0;i < clusters.size(); i++){
                Cluster cluster = clusters.get(i);
                if(parentId == cluster.serialId){
                    inheritFrom(direction , cluster);
                }
            }
        }
        if(count == 0) clusters.remove(this);
    }

    /**
     * Requires a non-empty list whose first widget's parent is a ConstraintWidgetContainer. The
     * method resets the system and adds the container, then each widget. It runs ChainSolver only
     * for the requested orientation when that axis has pending chains, then solves. A solve
     * exception is printed to stderr and measuring continues with whatever values the system
     * holds.
     */
    public final int computeDelta(LinearSystem system , final ArrayList<ConstraintWidget> widgets ,int orientation){
        ConstraintWidgetContainer container =(ConstraintWidgetContainer) widgets.get(0).getParent();
        system.reset();
        container.addToSystem(system , false);
        for (int i= 0;i < widgets.size(); i++){
            ConstraintWidget widget = widgets.get(i);
            widget.addToSystem(system ,false);
        }
        if(orientation == 0 && container.horizontalPending > 0){
            ChainSolver.solve(container, system , widgets , 0);
        }
        if(orientation == 1 && container.verticalPending > 0){
            ChainSolver.solve(container, system , widgets , 1);
        }

        try{
            system.solve();
        } catch (Exception Exception){
            System.err.println(Exception.toString() + "\n" + Arrays.toString(Exception.getStackTrace()).replace("[","").replace(",","").replace("]",""));
        }
        // Snapshots are taken before the reset below, which would discard the solved values.
        snapshots = new ArrayList<>();
        for(int i= 0;i < widgets.size() ; i++){
            ConstraintWidget widget = widgets.get(i);
            MemberSnapshot snap = new MemberSnapshot(widget , system ,orientation);
            snapshots.add(snap);
        }
        int start;
        int end;
        // Orientation 0 measures right minus left, and any other value measures bottom minus top.
        // For example, left 0 and right 480 returns 480.
        if(orientation == 0){
            start = system.getObjectVariableValue(container.left);
            end = system.getObjectVariableValue(container.right);
            system.reset();
        } else {
            start = system.getObjectVariableValue(container.top);
            end = system.getObjectVariableValue(container.bottom);
            system.reset();
        }
        return end - start;
    }

    /**
     * Adds each member to the parent, which skips duplicates, and stamps the parent's serial id
     * onto the widget's horizontal id when dir is 0 and onto the vertical id otherwise.
     */
    public void inheritFrom(int dir , Cluster parent) {
        for (ConstraintWidget member : members) {
            parent.addMember(member);
            if(dir == 0){
                member.horizontalClusterId = parent.getSerialId();
             } else {
                member.verticalClusterId = parent.getSerialId();
             }
        }
        this.parentId = parent.serialId;
    }

    @Override
    public String toString() {
        // Produces text such as "Horizontal [3] < a b >" from the direction name, serial id and
        // member debug names.
        String str = directionName() + " [" + serialId + "] <";
        for (ConstraintWidget member : members) {
            str += " " + member.getDebugName();
        }
        return str + " >";
    }

    public int getSerialId() {
        return serialId;
    }
}
