/*
 * Loads an XML resource of states and size-dependent variants, each naming a layout resource that
 * is cloned into a ConstraintSet, and applies the matching set to one ConstraintLayout. The
 * constructor parses at once: State and Variant read their attributes from the parser at their
 * start tag, and each Variant attaches to the most recently read State. changeState picks the
 * state, then the first variant whose bounds contain the given size, or else a fallback layout.
 * currentState and currentVariant record what was last applied, so a repeat call for the same
 * state re-applies only when the matching variant changes.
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

public class ConstraintStateSet
{
    public final ConstraintLayout constraintLayout;
    /**
     * -1 until changeState records a state; it is set even when no layout ends up applied.
     */
    public int currentState = -1;
    /**
     * Index into the current state's variants list; -1 means no variant matched and a fallback
     * layout is in use.
     */
    public int currentVariant = -1;
    /**
     * Keyed by each State's stateId; a later State with the same id replaces the earlier one.
     */
    public SparseArray<State> states = new SparseArray<>();
    /**
     * Keyed by the id parsed in parseConstraintSet; changeState does not read this map.
     */
    public SparseArray<ConstraintSet> constraintSets = new SparseArray<>();
    /**
     * The fallback used by the same-state branch of changeState when no variant matches; this
     * class never assigns it.
     */
    public ConstraintSet defaultLayout;

    public ConstraintStateSet(Context context, ConstraintLayout constraintLayout, int resourceId)
    {
        this.constraintLayout = constraintLayout;
        this.parseStates(context, resourceId);
    }

    public void changeState(int stateId, float width, float height)
    {
        if (this.currentState == stateId)
        {
            // This branch with currentState -1 is reached only for stateId -1 before any state was
            // applied, and then falls back to the first parsed state.
            State state = (this.currentState == -1 ? this.states.valueAt(0) : this.states.get(this.currentState));
            // Re-resolves only when no variant is applied or the applied one no longer fits, e.g.
            // a variant with minWidth 600 stops matching when width drops to 500.
            if (this.currentVariant == -1 || !state.variants.get(this.currentVariant).matches(width, height))
            {
                int variantIndex = state.findVariant(width, height);
                // Returning the same index means the layout already applied is still correct, so
                // nothing is re-applied.
                if (this.currentVariant != variantIndex)
                {
                    ConstraintSet layout = (variantIndex == -1 ? this.defaultLayout : state.variants.get(variantIndex).layout);
                    int layoutId = (variantIndex == -1 ? state.layoutId : state.variants.get(variantIndex).layoutId);
                    // A null layout leaves currentVariant unchanged, so a later call tries again.
                    if (layout != null)
                    {
                        this.currentVariant = variantIndex;
                        layout.applyTo(this.constraintLayout);
                    }
                }
            }
            return;
        }

        // The new state is recorded before the null check below, so a state without a layout still
        // counts as current and a repeat call goes to the same-state branch.
        this.currentState = stateId;
        // stateId must be an id that parseStates stored; states.get returns null for any other id.
        State state = this.states.get(this.currentState);
        int variantIndex = state.findVariant(width, height);
        // For a new state, no matching variant falls back to the state's own layout rather than
        // defaultLayout.
        ConstraintSet layout = (variantIndex == -1 ? state.layout : state.variants.get(variantIndex).layout);
        int layoutId = (variantIndex == -1 ? state.layoutId : state.variants.get(variantIndex).layoutId);
        if (layout == null)
        {
            return;
        }

        this.currentVariant = variantIndex;
        layout.applyTo(this.constraintLayout);
    }

    public final void parseStates(Context context, int resourceId)
    {
        XmlResourceParser parser = null;
        State currentState = null;
        parser = context.getResources().getXml(resourceId);
        try
        {
            // Walks every parser event to END_DOCUMENT, acting only on start tags; an
            // XmlPullParserException or IOException ends parsing and keeps whatever was read
            // before it.
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT)
            {
                switch (event)
                {
                    case XmlPullParser.START_TAG:
                        switch (parser.getName())
                        {
                            case "layoutDescription":
                                break;
                            case "StateSet":
                                break;
                            case "State":
                                currentState = new State(context, parser);
                                this.states.put(currentState.stateId, currentState);
                                break;
                            case "Variant":
                                Variant variant = new Variant(context, parser);
                                // A Variant that appears before any State is built and then
                                // dropped.
                                if (currentState != null)
                                {
                                    currentState.addVariant(variant);
                                }
                                break;
                            case "ConstraintSet":
                                // parseConstraintSet reads from the same parser, so the loop
                                // resumes from wherever that call leaves it.
                                this.parseConstraintSet(context, parser);
                                break;
                        }
                        break;
                }

                event = parser.next();
            }
        }
        catch (XmlPullParserException | IOException e)
        {
        }
        finally
        {
            // Runs on success and on a caught error, so the resource parser is released either
            // way.
            parser.close();
        }
    }

    public final void parseConstraintSet(Context context, XmlPullParser parser)
    {
        ConstraintSet layout = new ConstraintSet();

        int id = -1;
        // Only the first attribute named id matters; the method returns right after handling it.
        for (int i = 0; i < parser.getAttributeCount(); i++)
        {
            String attrName = parser.getAttributeName(i);
            String attrValue = parser.getAttributeValue(i);
            if (attrName != null && attrValue != null)
            {
                if ("id".equals(attrName))
                {
                    // A value such as "@+id/name" is resolved by name through getIdentifier, which
                    // returns 0 rather than -1 when no such id exists.
                    if (attrValue.contains("/"))
                    {
                        String r = attrValue.substring(attrValue.indexOf('/') + 1);
                        id = context.getResources().getIdentifier(r, "id", context.getPackageName());
                    }
                    // Reached with -1 only when the value has no '/', e.g. "@123" gives 123 by
                    // dropping the first character.
                    if (id == -1)
                    {
                        if (attrValue.length() > 1)
                        {
                            id = Integer.parseInt(attrValue.substring(1));
                        }
                    }
                    // Only constraint sets that carry an id are loaded
                    layout.load(context, parser);
                    // A later set with the same id replaces the earlier one.
                    this.constraintSets.put(id, layout);
                    return;
                }
            }
        }
    }

    public void apply(ConstraintsListener listener)
    {
    }

    /**
     * One State entry of the resource, with its base layout and its variants in the order they
     * appear in the XML.
     */
    public static class State
    {
        public int stateId;
        public ArrayList<Variant> variants = new ArrayList<>();
        public ConstraintSet layout;
        public int layoutId = -1;

        public State(Context context, XmlPullParser parser)
        {
            {
                // Reads this tag's attributes through the Styleables.stateAttrs array; recycle at
                // the end returns the TypedArray, which must not be used after that.
                TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), Styleables.stateAttrs);
                int count = array.getIndexCount();

                for (int i = 0; i < count; i++)
                {
                    int attr = array.getIndex(i);
                    if (attr == Styleables.stateIdAttr)
                    {
                        this.stateId = array.getResourceId(attr, this.stateId);
                    }
                    else if (attr == Styleables.layoutIdAttr)
                    {
                        this.layoutId = array.getResourceId(attr, this.layoutId);
                        String type = context.getResources().getResourceTypeName(this.layoutId);
                        String name = context.getResources().getResourceName(this.layoutId);
                        // Only resources of type "layout" are cloned; any other type leaves layout
                        // null, which changeState treats as nothing to apply.
                        if ("layout".equals(type))
                        {
                            this.layout = new ConstraintSet();
                            this.layout.clone(context, this.layoutId);
                        }
                    }
                }
                array.recycle();
            }
        }

        public void addVariant(Variant variant)
        {
            this.variants.add(variant);
        }

        /**
         * Returns the first matching variant in XML order, so when bounds overlap the earlier
         * Variant wins; -1 when none match or the list is empty.
         */
        public int findVariant(float width, float height)
        {
            for (int i = 0; i < this.variants.size(); i++)
            {
                if (this.variants.get(i).matches(width, height))
                {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * A size bucket: each bound left as NaN is open, and a set bound is a dimension converted to
     * pixels by getDimension, so changeState's width and height must be in pixels too.
     */
    public static class Variant
    {
        public float minWidth = Float.NaN;
        public float minHeight = Float.NaN;
        public float maxWidth = Float.NaN;
        public float maxHeight = Float.NaN;
        public int layoutId = -1;
        public ConstraintSet layout;

        public Variant(Context context, XmlPullParser parser)
        {
            {
                TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), Styleables.variantAttrs);
                int count = array.getIndexCount();

                for (int i = 0; i < count; i++)
                {
                    int attr = array.getIndex(i);
                    if (attr == Styleables.layoutAttr)
                    {
                        this.layoutId = array.getResourceId(attr, this.layoutId);
                        String type = context.getResources().getResourceTypeName(this.layoutId);
                        String name = context.getResources().getResourceName(this.layoutId);
                        if ("layout".equals(type))
                        {
                            this.layout = new ConstraintSet();
                            this.layout.clone(context, this.layoutId);
                        }
                    }
                    else if (attr == Styleables.maxHeightAttr)
                    {
                        this.maxHeight = array.getDimension(attr, this.maxHeight);
                    }
                    else if (attr == Styleables.minHeightAttr)
                    {
                        this.minHeight = array.getDimension(attr, this.minHeight);
                    }
                    else if (attr == Styleables.maxWidthAttr)
                    {
                        this.maxWidth = array.getDimension(attr, this.maxWidth);
                    }
                    else if (attr == Styleables.minWidthAttr)
                    {
                        this.minWidth = array.getDimension(attr, this.minWidth);
                    }
                }
                array.recycle();
            }
        }

        // Unset (NaN) bounds are not checked
        public boolean matches(float width, float height)
        {
            // Bounds are inclusive: with minWidth 600 and maxWidth 900, widths 600 and 900 match
            // while 599 and 901 do not.
            return (Float.isNaN(this.minWidth) || !(width < this.minWidth)) && (Float.isNaN(this.minHeight) || !(height < this.minHeight)) && (Float.isNaN(this.maxWidth) || !(width > this.maxWidth)) && (Float.isNaN(this.maxHeight) || !(height > this.maxHeight));
        }
    }
}
