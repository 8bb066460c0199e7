/*
 * Groups child transitions and plays them all at once or one after another, passing most settings
 * (targets, duration, interpolator, path motion, propagation, epicenter, pause, resume, cancel) on
 * to every child. The flags bitmask remembers which settings were applied, so addTransition can
 * copy them to children added later. createAnimators totals the children's durations and, in
 * sequential mode, gives each child its startTime offset, which findTransitionIndex and seek use
 * to route a time window to the right children. start attaches a ChildListener that counts
 * children down through childCount to report the set's own start and end.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.transition.Transition;

public class TransitionSet2 extends Transition {

    /**
     * Bits record settings applied to the set: 1 interpolator, 2 path motion, 4 propagation, 8
     * epicenter callback; the setters only ever add bits.
     */
    public int flags = 0;

    public ArrayList<Transition> transitions = new ArrayList<Transition>();

    /**
     * True after setOrdering(0), false after setOrdering(1).
     */
    public boolean playTogether = true;

    /**
     * Lets ChildListener notify the set's start only once per run; cleared when childCount reaches
     * zero.
     */
    public boolean started = false;

    /**
     * Children not yet counted down by ChildListener; reset to the list size by
     * attachChildListeners.
     */
    public int childCount;

    public TransitionSet2() {
    }

    /**
     * Sets bit 2 and pushes the same path motion to every current child.
     */
    @Override
    public void setPathMotion(PathMotionSpec pathMotion) {
        super.setPathMotion(pathMotion);
        this.flags |= 2;
        int size = this.transitions.size();

        for (int i = 0; i < size; ++i) {
            ((Transition) this.transitions.get(i)).setPathMotion(pathMotion);
        }

    }

    /**
     * Each child is appended on its own line with two more spaces of indent, so nested sets print
     * as an indented tree.
     */
    @Override
    public String toString(String indent) {
        String result = super.toString(indent);

        for (int i = 0; i < this.transitions.size(); ++i) {
            result = result + "\n" + ((Transition) this.transitions.get(i)).toString(indent + "  ");
        }

        return result;
    }

    @Override
    public TransitionSet2 addListener(Transition.TransitionListener listener) {
        return (TransitionSet2) super.addListener(listener);
    }

    /**
     * Adding the target to each child as well as to the set lets both isValidTarget checks in
     * captureStartValues and captureEndValues pass for that view.
     */
    @Override
    public TransitionSet2 addTarget(View target) {
        for (int i = 0; i < this.transitions.size(); ++i) {
            ((Transition) this.transitions.get(i)).addTarget(target);
        }

        return (TransitionSet2) super.addTarget(target);
    }

    /**
     * Appends the child and returns this set for chaining, after copying onto it the settings the
     * set already carries.
     */
    public TransitionSet2 addTransition(Transition transition) {
        this.addTransitionInternal(transition);
        long duration = this.startDelay;
        if (duration >= 0L) {
            transition.setDuration(duration);
        }

        // Propagate settings already applied to this set onto the new child
        if ((this.flags & 1) != 0) {
            transition.setInterpolator(this.getInterpolator());
        }
        if ((this.flags & 2) != 0) {
            this.getPathMotion();
            transition.setPathMotion(null);
        }
        if ((this.flags & 4) != 0) {
            transition.setPropagation(this.getPropagation());
        }
        if ((this.flags & 8) != 0) {
            transition.setEpicenterCallback(this.getEpicenterCallback());
        }

        return this;
    }

    /**
     * Links the child back to this set; clone also goes through here, so each copied child points
     * at the copy.
     */
    public final void addTransitionInternal(Transition transition) {
        this.transitions.add(transition);
        transition.parent = this;
    }

    /**
     * An index outside the list gives null rather than an exception.
     */
    public Transition getTransitionAt(int index) {
        return index >= 0 && index < this.transitions.size() ? (Transition) this.transitions.get(index) : null;
    }

    public int getTransitionCount() {
        return this.transitions.size();
    }

    /**
     * Returns the index of the last child whose startTime is not after windowStartTime, assuming
     * start times do not decrease, as createAnimators sets them. With start times 0, 300 and 700,
     * a time of 500 gives 1 and 800 gives 2; scanning from index 1 keeps the result at least 0,
     * while an empty list gives -1.
     */
    public final int findTransitionIndex(long windowStartTime) {
        int index;

        for (index = 1; index < this.transitions.size(); ++index) {
            Transition transition = (Transition) this.transitions.get(index);
            if (transition.startTime > windowStartTime) {
                return index - 1;
            }
        }

        return this.transitions.size() - 1;
    }

    @Override
    public TransitionSet2 removeListener(Transition.TransitionListener listener) {
        return (TransitionSet2) super.removeListener(listener);
    }

    @Override
    public TransitionSet2 removeTarget(View target) {
        for (int i = 0; i < this.transitions.size(); ++i) {
            ((Transition) this.transitions.get(i)).removeTarget(target);
        }

        return (TransitionSet2) super.removeTarget(target);
    }

    @Override
    public TransitionSet2 setDuration(long duration) {
        super.setDuration(duration);
        if (this.startDelay >= 0L) {
            ArrayList<Transition> list = this.transitions;
            if (list != null) {
                int size = list.size();

                for (int i = 0; i < size; ++i) {
                    ((Transition) this.transitions.get(i)).setDuration(duration);
                }
            }
        }

        return this;
    }

    /**
     * Bit 1 is recorded so children added later through addTransition receive this interpolator
     * too.
     */
    @Override
    public TransitionSet2 setInterpolator(TimeInterpolator interpolator) {
        this.flags |= 1;
        ArrayList<Transition> list = this.transitions;
        if (list != null) {
            int size = list.size();

            for (int i = 0; i < size; ++i) {
                ((Transition) this.transitions.get(i)).setInterpolator(interpolator);
            }
        }

        return (TransitionSet2) super.setInterpolator(interpolator);
    }

    /**
     * Ordering 0 plays children together and 1 plays them in sequence; any other value, such as 2,
     * throws AndroidRuntimeException and leaves playTogether unchanged.
     */
    public TransitionSet2 setOrdering(int ordering) {
        if (ordering != 0) {
            if (ordering != 1) {
                throw new AndroidRuntimeException("Invalid parameter for TransitionSet ordering: " + ordering);
            }

            this.playTogether = false;
        } else {
            this.playTogether = true;
        }

        return this;
    }

    @Override
    public TransitionSet2 setStartDelay(long startDelay) {
        return (TransitionSet2) super.setStartDelay(startDelay);
    }

    /**
     * One shared ChildListener is added to every child, and childCount is reset so the set's end
     * is reported after that many children have called onTransitionResume.
     */
    public final void attachChildListeners() {
        TransitionSet2.ChildListener listener = new TransitionSet2.ChildListener(this);
        Iterator<Transition> iterator = this.transitions.iterator();

        while (iterator.hasNext()) {
            ((Transition) iterator.next()).addListener(listener);
        }

        this.childCount = this.transitions.size();
    }

    @Override
    public boolean hasTransitions() {
        for (int i = 0; i < this.transitions.size(); ++i) {
            if (((Transition) this.transitions.get(i)).hasTransitions()) {
                return true;
            }
        }

        return false;
    }

    /**
     * True only when every child is finished, so an empty set counts as finished.
     */
    @Override
    public boolean isFinished() {
        int size = this.transitions.size();

        for (int i = 0; i < size; ++i) {
            if (!((Transition) this.transitions.get(i)).isFinished()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void cancel() {
        super.cancel();
        int size = this.transitions.size();

        for (int i = 0; i < size; ++i) {
            ((Transition) this.transitions.get(i)).cancel();
        }

    }

    /**
     * Nothing is captured if the set rejects the view; otherwise each child that accepts it
     * captures into the shared values and is recorded in targetedTransitions.
     */
    @Override
    public void captureStartValues(CapturedValues transitionValues) {
        if (this.isValidTarget(transitionValues.view)) {
            Iterator<Transition> iterator = this.transitions.iterator();

            while(iterator.hasNext()) {
                Transition transition = (Transition)iterator.next();
                if (transition.isValidTarget(transitionValues.view)) {
                    transition.captureStartValues(transitionValues);
                    transitionValues.targetedTransitions.add(transition);
                }
            }

        }
    }

    @Override
    public void transferValues(CapturedValues transitionValues) {
        super.transferValues(transitionValues);
        int size = this.transitions.size();

        for (int i = 0; i < size; ++i) {
            ((Transition) this.transitions.get(i)).transferValues(transitionValues);
        }
    }

    /**
     * Replacing the list before adding gives the copy its own list of cloned children instead of
     * sharing this set's list.
     */
    @Override
    public Transition clone() {
        TransitionSet2 transition = (TransitionSet2)super.clone();
        transition.transitions = new ArrayList<Transition>();
        int size = this.transitions.size();

        for (int i = 0; i < size; ++i) {
            transition.addTransitionInternal(((Transition) this.transitions.get(i)).clone());
        }

        return transition;
    }

    @Override
    public void pause(View sceneRoot) {
        super.pause(sceneRoot);
        int size = this.transitions.size();

        for(int i = 0; i < size; ++i) {
            ((Transition)this.transitions.get(i)).pause(sceneRoot);
        }

    }

    /**
     * Together mode sets totalDuration to the longest child, and sequential mode to the sum, with
     * each child starting where the previous one ended: children lasting 200, 500 and 100 give 500
     * together, or startTime 0, 200 and 700 with a total of 800 in sequence.
     */
    @Override
    public void createAnimators() {
        this.totalDuration = 0L;

        // When a child reports pause it is dropped from the list; once no remaining child has
        // transitions, the set sends START, sets seeking, then sends END.
        Transition.TransitionListener listener = new NoOpTransitionListener() {
            @Override
            public void onTransitionPause(Transition transition) {
                TransitionSet2.this.transitions.remove(transition);
                if (!TransitionSet2.this.hasTransitions()) {
                    TransitionSet2.this.notifyListeners(Transition.TransitionEvent.START, false);
                    TransitionSet2.this.seeking = true;
                    TransitionSet2.this.notifyListeners(Transition.TransitionEvent.END, false);
                }
            }
        };

        for(int i = 0; i < this.transitions.size(); ++i) {
            Transition transition = (Transition)this.transitions.get(i);
            transition.addListener(listener);
            transition.createAnimators();
            long duration = transition.getTotalDuration();
            if (this.playTogether) {
                this.totalDuration = Math.max(this.totalDuration, duration);
            } else {
                transition.startTime = this.totalDuration;
                this.totalDuration += duration;
            }
        }

    }

    /**
     * With a positive set duration, each child in together mode, or only the first in sequential
     * mode, gets a start delay of the set duration plus its own positive duration: set 300 and
     * child 200 give 500, while a child of 0 gives 300.
     */
    @Override
    public void playTransition(ViewGroup sceneRoot, ViewStateCache startValues, ViewStateCache endValues, ArrayList<CapturedValues> startValuesList, ArrayList<CapturedValues> endValuesList) {
        long duration = this.getDuration();
        int size = this.transitions.size();

        for(int i = 0; i < size; ++i) {
            Transition transition = (Transition)this.transitions.get(i);
            if (duration > 0L && (this.playTogether || i == 0)) {
                long childDuration = transition.getDuration();
                if (childDuration > 0L) {
                    transition.setStartDelay(duration + childDuration);
                } else {
                    transition.setStartDelay(duration);
                }
            }

            transition.playTransition(sceneRoot, startValues, endValues, startValuesList, endValuesList);
        }
    }

    @Override
    public void resume(View sceneRoot) {
        super.resume(sceneRoot);
        int size = this.transitions.size();

        for(int i = 0; i < size; ++i) {
            ((Transition)this.transitions.get(i)).resume(sceneRoot);
        }

    }

    @Override
    public void captureEndValues(CapturedValues transitionValues) {
        if (this.isValidTarget(transitionValues.view)) {
            Iterator<Transition> iterator = this.transitions.iterator();

            while(iterator.hasNext()) {
                Transition transition = (Transition)iterator.next();
                if (transition.isValidTarget(transitionValues.view)) {
                    transition.captureEndValues(transitionValues);
                    transitionValues.targetedTransitions.add(transition);
                }
            }
        }
    }

    /**
     * An empty set reports start and end at once; otherwise child listeners are attached before
     * any child is started.
     */
    @Override
    public void start() {
        if (this.transitions.isEmpty()) {
            this.notifyStart();
            this.notifyEnd();
        } else {
            this.attachChildListeners();
            Transition first;
            if (!this.playTogether) {
                // Chain children so each one starts after the previous one
                for(int i = 1; i < this.transitions.size(); ++i) {
                    final Transition previousTransition = (Transition)this.transitions.get(i - 1);
                    final Transition nextTransition = (Transition)this.transitions.get(i);
                    previousTransition.addListener(new NoOpTransitionListener() {
                        @Override
                        public void onTransitionResume(Transition transition) {
                            nextTransition.start();
                            // Removing the listener makes each chained child start the next one
                            // only once.
                            transition.removeListener(this);
                        }
                    });
                }

                first = (Transition)this.transitions.get(0);
                if (first != null) {
                    // Only the first child is started directly; the rest start through the chain.
                    first.start();
                }
            } else {
                Iterator<Transition> iterator = this.transitions.iterator();

                while(iterator.hasNext()) {
                    first = (Transition)iterator.next();
                    first.start();
                }
            }

        }
    }

    /**
     * A top-level set, with no parent, always seeks; a nested one skips windows lying wholly below
     * 0 or wholly past totalDuration.
     */
    @Override
    public void seek(long windowStartTime, long windowEndTime) {
        long duration = this.getTotalDuration();
        if (this.parent == null || (windowStartTime >= 0L || windowEndTime >= 0L) && (windowStartTime <= duration || windowEndTime <= duration)) {
            boolean backward = windowStartTime < windowEndTime;
            // START_SEEK fires when the window moves from at or above 0 to below 0, or from at or
            // below totalDuration to past it.
            if ((windowStartTime >= 0L && windowEndTime < 0L) || (windowStartTime <= duration && windowEndTime > duration)) {
                this.seeking = false;
                this.notifyListeners(Transition.TransitionEvent.START_SEEK, backward);
            }

            int i;
            if (!this.playTogether) {
                // Sequential mode begins at the child active at windowEndTime and shifts the
                // window by each child's startTime.
                i = this.findTransitionIndex(windowEndTime);
                Transition current;
                if (windowStartTime >= windowEndTime) {
                    // Walks forward while windowStartTime has reached the child's start: children
                    // at 0 and 300 with window 500 to 100 begin at index 0, so child 0 seeks 500
                    // to 100 and child 1 seeks 200 to -200.
                    while(i < this.transitions.size()) {
                        current = (Transition)this.transitions.get(i);
                        long childWindowStartTime = windowStartTime - current.startTime;
                        if (childWindowStartTime < 0L) {
                            break;
                        }

                        current.seek(windowStartTime - current.startTime, windowEndTime - current.startTime);
                        ++i;
                    }
                } else {
                    // Walks backward and stops after the first child whose shifted start is not
                    // negative: children at 0, 300 and 700 with window 100 to 800 begin at index 2
                    // and seek children 2, 1 and 0, stopping at 0 with shifted start 100.
                    while(i >= 0) {
                        current = (Transition)this.transitions.get(i);
                        long childWindowStartTime = windowStartTime - current.startTime;
                        current.seek(childWindowStartTime, windowEndTime - current.startTime);
                        if (childWindowStartTime >= 0L) {
                            break;
                        }

                        --i;
                    }
                }
            } else {
                // Together mode gives every child the same unshifted window.
                for(i = 0; i < this.transitions.size(); ++i) {
                    ((Transition)this.transitions.get(i)).seek(windowStartTime, windowEndTime);
                }
            }

            // A nested set sends END when the window starts past totalDuration and ends at or
            // inside it, or starts below 0 and ends at or above 0; seeking is set only in the
            // first case.
            if (this.parent != null && (windowStartTime > duration && windowEndTime <= duration || windowStartTime < 0L && windowEndTime >= 0L)) {
                if (windowStartTime > duration) {
                    this.seeking = true;
                }

                this.notifyListeners(Transition.TransitionEvent.END, backward);
            }

        }
    }

    @Override
    public void setEpicenterCallback(Transition.EpicenterCallback epicenterCallback) {
        super.setEpicenterCallback(epicenterCallback);
        this.flags |= 8;
        int size = this.transitions.size();

        for(int i = 0; i < size; ++i) {
            ((Transition)this.transitions.get(i)).setEpicenterCallback(epicenterCallback);
        }
    }

    /**
     * Sets bit 4 and pushes the propagation to every current child.
     */
    @Override
    public void setPropagation(ShapeFactory shapeFactory) {
        super.setPropagation(shapeFactory);
        this.flags |= 4;

        if (this.transitions != null) {
            for(int i = 0; i < this.transitions.size(); ++i) {
                ((Transition)this.transitions.get(i)).setPropagation(shapeFactory);
            }
        }
    }

    /**
     * Shared by all children after attachChildListeners: a child's end notifies the set's start
     * once per run, and each child's resume counts childCount down, ending the set at zero.
     */
    public static class ChildListener extends NoOpTransitionListener {
        public TransitionSet2 parent;

        public ChildListener(TransitionSet2 parent) {
            this.parent = parent;
        }

        @Override
        public void onTransitionEnd(Transition transition) {
            if (!this.parent.started) {
                this.parent.notifyStart();
                this.parent.started = true;
            }

        }

        @Override
        public void onTransitionResume(Transition transition) {
            TransitionSet2 parent = this.parent;

            --parent.childCount;
            if (this.parent.childCount == 0) {
                parent.started = false;
                parent.notifyEnd();
            }

            // Removing itself ensures each child is counted only once.
            transition.removeListener(this);
        }
    }
}
