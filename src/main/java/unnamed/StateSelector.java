/*
 * Resolves a shape (av9) for a set of view states, in the manner of a state list. A builder
 * collects pairs of state spec and shape, either from a selector XML resource or by hand, and
 * build freezes them into a StateSelector. Lookups scan the specs in insertion order, fall back to
 * a spec matching the wildcard and then to the default shape. When any of the four StateValue
 * overrides is set, the shape is copied through its av9 builder and each override's value is
 * applied. The selector holds the builder's arrays by reference, while toBuilder copies them.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import java.io.IOException;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class StateSelector implements StatefulShape {
   /**
    * Parallel to stateSpecs: drawables[i] is the shape for stateSpecs[i]. Only the first
    * stateCount slots are filled; the rest are spare capacity.
    */
   public final av9[] drawables;
   /**
    * Each override is null when unset. setStateDrawable assigns them through the masks 1, 2, 4 and
    * 8, and lookups apply them in field order.
    */
   public final StateValue focusedDrawable;
   public final StateValue pressedDrawable;
   public final StateValue checkedDrawable;
   public final StateValue disabledDrawable;
   /**
    * The shape used when no spec matches: the shape of the last entry that was either the first
    * added or had an empty state set.
    */
   public final av9 defaultDrawable;
   /**
    * Each spec is a state set in which a positive id must be present and a negative id must be
    * absent, as StateSet.stateSetMatches reads it; an empty spec matches any state set.
    */
   public final int[][] stateSpecs;
   public final int stateCount;

   /**
    * Keeps the builder's arrays themselves rather than copies; stateCount fixes how many entries
    * this selector reads.
    */
   public StateSelector(StateSelector.StateSelectorBuilder builder) {
      this.stateCount = StateSelector.StateSelectorBuilder.getCount(builder);
      this.defaultDrawable = StateSelector.StateSelectorBuilder.getDefaultDrawable(builder);
      this.stateSpecs = StateSelector.StateSelectorBuilder.getStateSpecs(builder);
      this.drawables = StateSelector.StateSelectorBuilder.getDrawables(builder);
      this.focusedDrawable = StateSelector.StateSelectorBuilder.getFocusedDrawable(builder);
      this.pressedDrawable = StateSelector.StateSelectorBuilder.getPressedDrawable(builder);
      this.checkedDrawable = StateSelector.StateSelectorBuilder.getCheckedDrawable(builder);
      this.disabledDrawable = StateSelector.StateSelectorBuilder.getDisabledDrawable(builder);
   }

   // Reads each direct <item> child into a state spec and its shape; false attributes become negated states.
   public static void parseItems(StateSelector.StateSelectorBuilder builder, Context context, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
      // Items must be direct children of the element the parser is on, one level deeper.
      int innerDepth = parser.getDepth() + 1;

      do {
         int type;
         int depth;
         // Advances to the next item start tag at exactly innerDepth, skipping text, deeper tags
         // and other names. It returns at document end, or at an end tag whose depth falls below
         // innerDepth, which closes the selector.
         do {
            type = parser.next();
            if (type == XmlPullParser.END_DOCUMENT) {
               return;
            }

            depth = parser.getDepth();
            if (depth < innerDepth && type == XmlPullParser.END_TAG) {
               return;
            }
         } while(depth > innerDepth || type != XmlPullParser.START_TAG || !parser.getName().equals("item"));

         Resources resources = context.getResources();
         TypedArray array;
         // Without a theme, attributes are read unthemed from resources; with a theme, themed
         // attribute references in the item can be resolved.
         if (theme == null) {
            array = resources.obtainAttributes(attrs, Styleables.X3);
         } else {
            array = theme.obtainStyledAttributes(attrs, Styleables.X3, 0, 0);
         }

         // The shape is built from two resource ids read from the item, each 0 when absent. This
         // happens before the TypedArray is recycled, after which it must not be read.
         av9 shape = av9.this__3(context, array.getResourceId(Styleables.Y3, 0), array.getResourceId(Styleables.Z3, 0)).super__2();
         array.recycle();
         int attributeCount = attrs.getAttributeCount();
         int[] states = new int[attributeCount];
         int stateCount = 0;

         // Every attribute except the two PrefKeys ids counts as a state, and a false or
         // non-boolean value stores the negated id. Example: state_a true, state_b false and one
         // excluded attribute give states [a, -b] with stateCount 2, which trimStateSet cuts to
         // length 2.
         for(int i = 0; i < attributeCount; ++i) {
            int attribute = attrs.getAttributeNameResource(i);
            if (attribute != PrefKeys.f && attribute != PrefKeys.g) {
               int nextCount = stateCount + 1;
               if (!attrs.getAttributeBooleanValue(i, false)) {
                  attribute = -attribute;
               }

               states[stateCount] = attribute;
               stateCount = nextCount;
            }
         }

         // Items are appended in document order, so earlier items win in indexOfState. The first
         // item, and any item with no state attributes, also becomes the default shape through
         // addState.
         builder.addState(StateSet.trimStateSet(states, stateCount), shape);
      } while(true);
   }

   // Swaps bits 0 and 1, and bits 2 and 3, of the flag mask.
   public static int swapStateBits(int flags) {
      // Example: flags 6 (bits 1 and 2) gives (6 & 5) << 1 = 8 and (6 & 10) >> 1 = 1, so the
      // result is 9 (bits 0 and 3).
      return (flags & 5) << 1 | (flags & 10) >> 1;
   }

   public static void inflate(StateSelector.StateSelectorBuilder builder, Context context, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
      parseItems(builder, context, parser, attrs, theme);
   }

   /**
    * Returns null when there is no resource id, when the resource is not of type xml, or when
    * build finds no entries. The last case includes a parse failure, because the builder then
    * resets its count to 0.
    */
   public static StateSelector fromAttribute(Context context, TypedArray array, int index) {
      int resourceId = array.getResourceId(index, 0);
      if (resourceId == 0) {
         return null;
      } else if (!Objects.equals(context.getResources().getResourceTypeName(resourceId), "xml")) {
         return null;
      } else {
         StateSelector.StateSelectorBuilder builder = new StateSelector.StateSelectorBuilder(context, resourceId);
         return builder.build();
      }
   }

   public av9 buildDrawable(boolean withValues) {
      // When withValues is false or no override is set, the stored default instance is returned
      // itself. Otherwise a copy is made through its builder, and each set override's plain value,
      // not a per-state one, is applied in the order focused, pressed, checked, disabled.
      if (!withValues || this.focusedDrawable == null && this.pressedDrawable == null && this.checkedDrawable == null && this.disabledDrawable == null) {
         return this.defaultDrawable;
      } else {
         av9.new_ builder = this.defaultDrawable.volatile__2();
         StateValue value = this.focusedDrawable;
         if (value != null) {
            builder.strictfp__2(value.getValue());
         }

         value = this.pressedDrawable;
         if (value != null) {
            builder.transient__2(value.getValue());
         }

         value = this.checkedDrawable;
         if (value != null) {
            builder.throws__2(value.getValue());
         }

         value = this.disabledDrawable;
         if (value != null) {
            builder.package__2(value.getValue());
         }

         return builder.super__2();
      }
   }

   /**
    * Both overloads work on getDefaultShape, which is the default with the overrides' plain values
    * applied, not on a shape for a particular state.
    */
   @Override
   public av9 withCornerSize(s52 cornerSize) {
      return this.getDefaultShape().case__3(cornerSize);
   }

   @Override
   public av9 withCornerSize(float cornerSize) {
      return this.getDefaultShape().for__4(cornerSize);
   }

   public final int indexOfState(int[] states) {
      int[][] specs = this.stateSpecs;
      int count = this.stateCount;

      // A linear scan in insertion order: the first matching spec wins, and -1 means none matched.
      for(int i = 0; i < count; ++i) {
         if (StateSet.stateSetMatches(specs[i], states)) {
            return i;
         }
      }

      return -1;
   }

   @Override
   public boolean isStateful() {
      // Stateful when there are at least two specs, or when any set override reports itself
      // stateful; a single spec with no stateful override gives false.
      if (this.stateCount <= 1) {
         StateValue value = this.focusedDrawable;
         if (value == null || !value.isStateful()) {
            value = this.pressedDrawable;
            if (value == null || !value.isStateful()) {
               value = this.checkedDrawable;
               if (value == null || !value.isStateful()) {
                  value = this.disabledDrawable;
                  if (value == null || !value.isStateful()) {
                     return false;
                  }
               }
            }
         }
      }

      return true;
   }

   public StateSelector.StateSelectorBuilder toBuilder() {
      // The builder copies the spec and shape arrays, so adding states to it leaves this selector
      // unchanged; the overrides and the default are shared references.
      return new StateSelector.StateSelectorBuilder(this);
   }

   @Override
   public av9 getShapeForState(int[] states) {
      int found = this.indexOfState(states);
      int index = found;
      if (found < 0) {
         // No match: fall back to the first spec that matches an empty state set, such as the
         // wildcard entry, and to the default shape when none does.
         index = this.indexOfState(StateSet.WILD_CARD);
      }
      // index is -1 only when neither lookup matched, and then the default shape is used.
      av9 shape = index < 0 ? this.defaultDrawable : this.drawables[index];

      // With no overrides, the stored shape instance is returned as it is. With any override, a
      // copy is built and each override's value for these states is applied in field order.
      if (this.focusedDrawable == null && this.pressedDrawable == null && this.checkedDrawable == null && this.disabledDrawable == null) {
         return shape;
      } else {
         av9.new_ builder = shape.volatile__2();
         StateValue value = this.focusedDrawable;
         if (value != null) {
            builder.strictfp__2(value.getValueForState(states));
         }

         value = this.pressedDrawable;
         if (value != null) {
            builder.transient__2(value.getValueForState(states));
         }

         value = this.checkedDrawable;
         if (value != null) {
            builder.throws__2(value.getValueForState(states));
         }

         value = this.disabledDrawable;
         if (value != null) {
            builder.package__2(value.getValueForState(states));
         }

         return builder.super__2();
      }
   }

   @Override
   public av9 getDefaultShape() {
      return this.buildDrawable(true);
   }

   /**
    * Collects entries in arrays that start at capacity 10 and grow by 10; count is the number of
    * slots filled.
    */
   public static final class StateSelectorBuilder {
      public int[][] stateSpecs;
      public av9[] drawables;
      public av9 defaultDrawable;
      public StateValue focusedDrawable;
      public StateValue pressedDrawable;
      public StateValue checkedDrawable;
      public StateValue disabledDrawable;
      public int count;

      public StateSelectorBuilder(av9 shape) {
         this.init();
         // Seeds a single wildcard entry, which as the first entry also becomes the default shape.
         this.addState(StateSet.WILD_CARD, shape);
      }

      public StateSelectorBuilder(StateSelector selector) {
         this.count = selector.stateCount;
         this.defaultDrawable = selector.defaultDrawable;
         // New arrays of the selector's lengths receive its first count entries; the overrides and
         // the default stay shared.
         this.stateSpecs = new int[selector.stateSpecs.length][];
         this.drawables = new av9[selector.drawables.length];
         System.arraycopy(selector.stateSpecs, 0, this.stateSpecs, 0, this.count);
         System.arraycopy(selector.drawables, 0, this.drawables, 0, this.count);
         this.focusedDrawable = selector.focusedDrawable;
         this.pressedDrawable = selector.pressedDrawable;
         this.checkedDrawable = selector.checkedDrawable;
         this.disabledDrawable = selector.disabledDrawable;
      }

      public StateSelectorBuilder(Context context, int resourceId) {
         this.init();

         // Only a root element named selector yields items, so any other root leaves count at 0
         // and build returns null. try-with-resources closes the parser on every path.
         try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);

            int type;
            do {
               // Skips to the first start tag (2) or to document end (1), which are the
               // XmlPullParser constants.
               type = parser.next();
            } while(type != 2 && type != 1);

            if (type != 2) {
               throw new XmlPullParserException("No start tag found");
            }

            if (parser.getName().equals("selector")) {
               StateSelector.inflate(this, context, parser, attrs, context.getTheme());
            }
         } catch (Resources.NotFoundException | IOException | XmlPullParserException e) {
            // Any read or parse failure resets the default and the arrays to fresh ones, and clears the count.
            this.init();
            this.count = 0;
         }
      }

      public static StateValue getDisabledDrawable(StateSelectorBuilder builder) {
         return builder.disabledDrawable;
      }

      public static StateValue getCheckedDrawable(StateSelectorBuilder builder) {
         return builder.checkedDrawable;
      }

      public static int[][] getStateSpecs(StateSelectorBuilder builder) {
         return builder.stateSpecs;
      }

      public static av9[] getDrawables(StateSelectorBuilder builder) {
         return builder.drawables;
      }

      public static StateValue getFocusedDrawable(StateSelectorBuilder builder) {
         return builder.focusedDrawable;
      }

      public static int getCount(StateSelectorBuilder builder) {
         return builder.count;
      }

      public static StateValue getPressedDrawable(StateSelectorBuilder builder) {
         return builder.pressedDrawable;
      }

      public static av9 getDefaultDrawable(StateSelectorBuilder builder) {
         return builder.defaultDrawable;
      }

      public StateSelector.StateSelectorBuilder setStateDrawable(StateValue value, int flags) {
         // For each of the masks 1, 2, 4 and 8, av9.while__2 decides whether value goes to
         // focused, pressed, checked or disabled. One call can set several overrides, and a null
         // value unsets the ones chosen.
         if (av9.while__2(flags, 1)) {
            this.focusedDrawable = value;
         }

         if (av9.while__2(flags, 2)) {
            this.pressedDrawable = value;
         }

         if (av9.while__2(flags, 4)) {
            this.checkedDrawable = value;
         }

         if (av9.while__2(flags, 8)) {
            this.disabledDrawable = value;
         }

         return this;
      }

      public StateSelectorBuilder addState(int[] states, av9 shape) {
         int currentCount = this.count;
         // An entry becomes the default when it is the first or its state set is empty, so a later
         // wildcard entry replaces the default.
         if (currentCount == 0 || states.length == 0) {
            this.defaultDrawable = shape;
         }

         // At count 10 with capacity 10, the arrays grow to 20 before the store.
         if (this.count >= this.stateSpecs.length) {
            this.growArrays(this.count, currentCount + 10);
         }

         this.stateSpecs[this.count] = states;
         this.drawables[this.count] = shape;
         ++this.count;
         return this;
      }

      public StateSelector build() {
         // An empty builder gives null rather than a selector with no entries.
         return this.count == 0 ? null : new StateSelector(this);
      }

      public final void init() {
         // Resets the default and the arrays but not count, so a caller that reuses the builder
         // must clear count itself.
         this.defaultDrawable = new av9();
         this.stateSpecs = new int[10][];
         this.drawables = new av9[10];
      }

      public final void growArrays(int oldSize, int newSize) {
         // Only the first oldSize entries are copied, and newSize must be at least oldSize.
         int[][] specs = new int[newSize][];
         System.arraycopy(this.stateSpecs, 0, specs, 0, oldSize);
         this.stateSpecs = specs;
         av9[] shapes = new av9[newSize];
         System.arraycopy(this.drawables, 0, shapes, 0, oldSize);
         this.drawables = shapes;
      }
   }
}
