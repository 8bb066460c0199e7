/*
 * Loads a scene resource describing states, size-based variants and constraint sets, then applies
 * the constraint set that fits a given width and height to one ConstraintLayout. The constructor
 * resets the current state and variant to -1, creates the maps and parses the XML at once.
 * selectVariant keeps currentStateId and currentVariant as state between calls, and applies
 * constraints only when the chosen variant changes. A Variant matches by optional minimum and
 * maximum bounds, and a State picks its first matching variant.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.util.Xml;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@SuppressWarnings("UnusedDeclaration")
public class MotionScene {

    public final ConstraintLayout layout;

    public MotionScene(Context context, ConstraintLayout layout, int resourceId) {
        this.currentStateId = -1;
        this.currentVariant = -1;
        this.states = new SparseArray<State>();
        this.constraintSets = new SparseArray<ConstraintSet>();
        this.layout = layout;
        // Parsing runs last, because loadScene fills the states and constraintSets maps, which
        // must already exist.
        this.loadScene(context, resourceId);
    }

    public void selectVariant(int stateId, float width, float height) {
        // Same state as last time: the work is only checking whether the variant changed. A new
        // state instead goes through the else branch.
        if (this.currentStateId == stateId) {
            // An id of -1 means the state at index 0, the one with the smallest key. Because
            // currentStateId also starts at -1, a first call with -1 lands here.
            final State state = (stateId == -1)
                    ? states.valueAt(0)
                    : states.get(currentStateId);
            // If the active variant still fits the new size, nothing is reapplied, even if an
            // earlier variant would also match now.
            if (this.currentVariant != -1
                    && state.variants.get(this.currentVariant).matches(width, height)) {
                return;
            }
            final int variantIndex = state.findVariantIndex(width, height);
            // For example, if no variant matched before and none matches now (both -1), the layout
            // is left alone.
            if (this.currentVariant == variantIndex) {
                return;
            }
            // When no variant fits, this branch falls back to the scene-wide defaultSet, while the
            // new-state branch falls back to that state's defaultLayout.
            final ConstraintSet set = (variantIndex == -1)
                    ? this.defaultSet
                    : state.variants.get(variantIndex).layout;
            if (variantIndex != -1) { final int match = state.variants.get(variantIndex).layoutId; }
            // Without a constraint set, currentVariant is left unchanged, so a later call can try
            // again.
            if (set == null) {
                return;
            }
            this.currentVariant = variantIndex;
            set.applyTo(this.layout);
        }
        else {
            // currentStateId is stored before any check, so a later call with the same id takes
            // the first branch even if nothing was applied here.
            this.currentStateId = stateId;
            // stateId has to be a key in states, because the result is used without a null check.
            final State state2 = this.states.get(this.currentStateId);
            final int variantIndex2 = state2.findVariantIndex(width, height);
            final ConstraintSet set2 = (variantIndex2 == -1)
                    ? state2.defaultLayout
                    : state2.variants.get(variantIndex2).layout;
            if (variantIndex2 != -1) { final int match2 = state2.variants.get(variantIndex2).layoutId; }
            if (set2 == null) {
                return;
            }
            this.currentVariant = variantIndex2;
            set2.applyTo(this.layout);
        }
    }

    public void setListener(final ConstraintsListener listener) {
    }

    /**
     * Walks every parse event until the end of the document. The state variable tracks the most
     * recently opened State, and each Variant tag is attached to it.
     */
    public final void loadScene(Context context, int resourceId) {
        final XmlResourceParser xml = context.getResources().getXml(resourceId);
        State state = null;
        try {
            // In XmlPullParser, 1 is END_DOCUMENT, 0 is START_DOCUMENT and 2 is START_TAG. No
            // other events are handled.
            for (
                    int eventType = xml.getEventType();
                    eventType != 1;
                    eventType = xml.next()
            ) {
                switch (eventType) {
                    case 0: {
                        break;
                    }
                    // Each case checks the tag name with equals after matching its hash. Only
                    // Variant, State and ConstraintSet tags build objects; layoutDescription and
                    // StateSet take no action.
                    case 2: {
                        String name = xml.getName();
                        switch (name.hashCode()) {
                            case 1901439077: {
                                if (name.equals("Variant")) {
                                    Variant variant = new Variant(context, xml);
                                    // A Variant before any State is dropped. End tags are not
                                    // tracked, so a Variant after a State has closed still joins
                                    // that last State.
                                    if (state != null) {
                                        state.addVariant(variant);
                                        break;
                                    }
                                    break;
                                }
                                break;
                            }
                            case 1657696882: {
                                name.equals("layoutDescription");
                                break;
                            }
                            case 1382829617: {
                                name.equals("StateSet");
                                break;
                            }
                            case 80204913: {
                                if (name.equals("State")) {
                                    state = new State(context, xml);
                                    // Registered under its parsed id. A later State with the same
                                    // id replaces the earlier one in the map, although Variants
                                    // that follow attach to the newer object.
                                    this.states.put(state.stateId, state);
                                    break;
                                }
                                break;
                            }
                            case -1349929691: {
                                if (name.equals("ConstraintSet")) {
                                    this.parseConstraintSet(context, xml);
                                    break;
                                }
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }
        catch (XmlPullParserException | IOException ex) {
            // A malformed scene resource is ignored.
        }
        finally {
            // Runs whether parsing finished or stopped on an exception, so the resource parser is
            // always released. States read before the error are kept.
            xml.close();
        }
    }

    /**
     * Only the first attribute named id is used. Constraints are loaded from the current parser
     * position and stored under that id; with no id attribute, nothing is loaded or stored.
     */
    public final void parseConstraintSet(Context context, XmlPullParser xmlParser) {
        final ConstraintSet set = new ConstraintSet();
        for (int i = 0, n = xmlParser.getAttributeCount(); i < n; ++i) {
            final String attributeName = xmlParser.getAttributeName(i);
            final String attributeValue = xmlParser.getAttributeValue(i);
            if (attributeName != null && attributeValue != null && "id".equals(attributeName)) {
                int int1;
                // For a value with a slash, the part after the first '/' is looked up as an id
                // resource in the app package. Android's getIdentifier returns 0 when no such id
                // exists.
                if (attributeValue.contains("/")) {
                    final String substring = attributeValue.substring(attributeValue.indexOf(47) + 1);
                    int1 = context.getResources().getIdentifier(substring, "id", context.getPackageName());
                }
                else {
                    int1 = -1;
                }
                // The numeric fallback applies only to values without a slash. For example, "@42"
                // gives key 42, while a one-character value keeps -1. A non-numeric remainder
                // throws NumberFormatException, which loadScene's catch does not cover.
                if (int1 == -1 && attributeValue.length() > 1) {
                    int1 = Integer.parseInt(attributeValue.substring(1));
                }
                set.load(context, xmlParser);
                this.constraintSets.put(int1, set);
                break;
            }
        }
    }

    /**
     * Both start at -1, meaning no state or variant has been applied yet.
     */
    public int currentStateId;
    public int currentVariant;
    public ConstraintSet defaultSet;
    public SparseArray<State> states;
    /**
     * Constraint sets from ConstraintSet tags, keyed by the id worked out in parseConstraintSet.
     */
    public SparseArray<ConstraintSet> constraintSets;

    public static class State {
        public int stateId;
        public ArrayList<Variant> variants;
        public int defaultLayoutId;
        public ConstraintSet defaultLayout;

        /**
         * stateId stays 0 if the attribute is missing. defaultLayout is filled only when the
         * constraints attribute points at a layout resource, and otherwise stays null.
         */
        public State(Context context, XmlPullParser parser) {
            this.variants = new ArrayList<>();
            this.defaultLayoutId = -1;
            final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), Styleables.stateAttrs);
            for (int indexCount = obtainStyledAttributes.getIndexCount(), i = 0; i < indexCount; ++i) {
                final int index = obtainStyledAttributes.getIndex(i);
                if (index == Styleables.stateId) {
                    this.stateId = obtainStyledAttributes.getResourceId(index, this.stateId);
                }
                else if (index == Styleables.stateConstraints) {
                    this.defaultLayoutId = obtainStyledAttributes.getResourceId(index, this.defaultLayoutId);
                    final String resourceTypeName = context.getResources().getResourceTypeName(this.defaultLayoutId);
                    final String resourceName = context.getResources().getResourceName(this.defaultLayoutId);
                    // Only a layout resource is cloned into a ConstraintSet; other resource types
                    // leave the default layout null.
                    if ("layout".equals(resourceTypeName)) {
                        (this.defaultLayout = new ConstraintSet()).clone(context, this.defaultLayoutId);
                    }
                }
            }
            // The TypedArray is recycled only after every attribute has been read.
            obtainStyledAttributes.recycle();
        }

        public void addVariant(Variant variant) {
            this.variants.add(variant);
        }

        /**
         * Returns the first match in insertion order, which is the XML order, or -1 when none
         * matches.
         */
        public int findVariantIndex(float width, float height) {
            for (int i = 0; i < this.variants.size(); ++i) {
                if (this.variants.get(i).matches(width, height)) {
                    return i;
                }
            }
            return -1;
        }
    }

    public static class Variant {
        public float maxX;
        public float maxY;
        public float minX;
        public float minY;
        public int layoutId;
        public ConstraintSet layout;

        /**
         * Each bound starts as NaN, meaning unbounded, until its attribute supplies a dimension in
         * pixels. For example, a variant with only a minimum width of 600 has three open bounds.
         */
        public Variant(Context context, XmlPullParser parser) {
            this.minX = Float.NaN;
            this.minY = Float.NaN;
            this.maxX = Float.NaN;
            this.maxY = Float.NaN;
            this.layoutId = -1;
            final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), Styleables.variantAttrs);
            for (int indexCount = obtainStyledAttributes.getIndexCount(), i = 0; i < indexCount; ++i) {
                final int index = obtainStyledAttributes.getIndex(i);
                if (index == Styleables.variantConstraints) {
                    this.layoutId = obtainStyledAttributes.getResourceId(index, this.layoutId);
                    final String resourceTypeName = context.getResources().getResourceTypeName(this.layoutId);
                    final String resourceName = context.getResources().getResourceName(this.layoutId);
                    // As in State, only a layout resource yields a ConstraintSet; otherwise layout
                    // stays null and selectVariant applies nothing for this variant.
                    if ("layout".equals(resourceTypeName)) {
                        (this.layout = new ConstraintSet()).clone(context, this.layoutId);
                    }
                }
                else if (index == Styleables.variantMaxHeight) {
                    this.maxY = obtainStyledAttributes.getDimension(index, this.maxY);
                }
                else if (index == Styleables.variantMinHeight) {
                    this.minY = obtainStyledAttributes.getDimension(index, this.minY);
                }
                else if (index == Styleables.variantMaxWidth) {
                    this.maxX = obtainStyledAttributes.getDimension(index, this.maxX);
                }
                else if (index == Styleables.variantMinWidth) {
                    this.minX = obtainStyledAttributes.getDimension(index, this.minX);
                }
            }
            obtainStyledAttributes.recycle();
        }

        public boolean matches(float w, float h) {
            // Bounds are inclusive and NaN ones are skipped. For example, with minX 600 and the
            // rest NaN, a width of 600 matches and 599.5 doesn't, whatever the height.
            return (Float.isNaN(this.minX) || !(w < this.minX))
                    && (Float.isNaN(this.minY) || !(h < this.minY))
                    && (Float.isNaN(this.maxX) || !(w > this.maxX))
                    && (Float.isNaN(this.maxY) || !(h > this.maxY));
        }
    }
}
