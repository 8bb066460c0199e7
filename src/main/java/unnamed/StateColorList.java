/*
 * Maps Android view state sets to ShapeAppearanceModel values, in the way a color state list maps
 * states to colors. Builder parses a "selector" XML resource; each "item" child builds a model
 * from two resource ids, and its remaining attributes form a state set. Entries are stored in
 * document order. fromInts returns the first entry whose state set matches, falls back to the
 * wildcard entry and then to the default, and then lets up to four optional StateSpec slots
 * override single properties of the result.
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

public class StateColorList implements ValueFactory2 {
  /**
   * Number of used slots in stateSets and colors. Both arrays may be longer than this.
   */
  public final int stateCount;
  /**
   * The first entry added, replaced by any later entry whose state set is empty.
   */
  public final ShapeAppearanceModel defaultColor;
  public final int[][] stateSets;
  public final ShapeAppearanceModel[] colors;
  public final StateSpec firstSpec;
  public final StateSpec secondSpec;
  public final StateSpec thirdSpec;
  public final StateSpec fourthSpec;

  /**
   * Reads only direct children of the current element and returns when that element closes or the
   * document ends.
   */
  public static void parseItems(Builder colorList, Context context,
      XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
      throws IOException, XmlPullParserException {
    int innerDepth = parser.getDepth() + 1;
    int depth;
    while (true) {
      int type = parser.next();
      if (type == XmlPullParser.END_DOCUMENT) {
        return;
      }
      depth = parser.getDepth();
      // An end tag shallower than the children means the enclosing selector has closed.
      if (depth < innerDepth && type == XmlPullParser.END_TAG) {
        return;
      }
      // Restricting to depth at most innerDepth skips elements nested inside an item.
      if (type == XmlPullParser.START_TAG && depth <= innerDepth) {
        String name = parser.getName();
        if (name.equals("item")) {
          Resources r = context.getResources();
          final TypedArray a;
          // Without a theme, the attributes are read raw and not resolved through theme
          // attributes.
          if (theme == null) {
            a = r.obtainAttributes(attrs, ResourceIds4.ITEM_STYLEABLE);
          } else {
            a = theme.obtainStyledAttributes(attrs, ResourceIds4.ITEM_STYLEABLE, 0, 0);
          }
          int first = a.getResourceId(ResourceIds4.ITEM_FIRST_RES, 0);
          int second = a.getResourceId(ResourceIds4.ITEM_SECOND_RES, 0);
          ShapeAppearanceModel color = ShapeAppearanceModel.builder(context,
              first, second
          ).build();

          // The TypedArray is released here, after its two ids are read and before the raw
          // attributes are scanned.
          a.recycle();

          // Every remaining attribute is a state: positive when true, negated when false.
          int numAttrs = attrs.getAttributeCount();
          int[] states = new int[numAttrs];
          int i = 0;
          for (int j = 0; j < numAttrs; j++) {
            final int stateResId = attrs.getAttributeNameResource(j);
            // These two attributes feed the model, so they are excluded from the state set.
            if (stateResId == AndroidResourceIds.firstAttr ||
                stateResId == AndroidResourceIds.secondAttr) {
              continue;
            }
            final boolean stateValue = attrs.getAttributeBooleanValue(j, false);
            // For example, state_pressed="false" is stored as the negated id of that attribute.
            states[i++] = stateValue ? stateResId : -stateResId;
          }
          // Shrinks the array to the i states actually written, dropping the slots left by skipped
          // attributes.
          states = StateSet.trimStateSet(states, i);
          colorList.addState(states, color);
        }
      }
    }
  }

  /**
   * Swaps each adjacent pair in the low four bits and drops higher bits. For example, 6 (0b0110)
   * gives 1 | 8 = 9 (0b1001).
   */
  public static int mirrorStateBits(int state) {
    return ((state & 0b1010) >> 1) | ((state & 0b0101) << 1);
  }

  public static void parseXml(Builder builder, Context context, XmlPullParser xmlResourceParser,
      AttributeSet set, Resources.Theme theme) throws IOException, XmlPullParserException {
    parseItems(builder, context, xmlResourceParser, set, theme);
  }

  /**
   * Returns null when the attribute has no resource, when the resource type is not "xml", or when
   * parsing yields no entries.
   */
  public static StateColorList fromResource(Context context, TypedArray array, int id) {
    final int tId = array.getResourceId(id, 0);
    if (tId == 0) {
      return null;
    }
    final Resources r = context.getResources();
    if (!Objects.equals(r.getResourceTypeName(tId), "xml")) {
      return null;
    }
    return new Builder(context, tId).build();
  }

  /**
   * With expand set and any spec present, copies the default and overrides each set slot with the
   * spec's state-independent getValue(). Otherwise it returns the default unchanged.
   */
  public ShapeAppearanceModel resolveSpecs(boolean expand) {
    if (expand && (firstSpec != null || secondSpec != null || thirdSpec != null ||
        fourthSpec != null)) {
      final ShapeAppearanceModel.Builder builder = defaultColor.toBuilder();
      if (firstSpec != null) {
        builder.setFirst(firstSpec.getValue());
      }
      if (secondSpec != null) {
        builder.setSecond(secondSpec.getValue());
      }
      if (thirdSpec != null) {
        builder.setThird(thirdSpec.getValue());
      }
      if (fourthSpec != null) {
        builder.setFourth(fourthSpec.getValue());
      }
      return builder.build();
    }
    return defaultColor;
  }

  public StateColorList(Builder builder) {
    this.stateCount = builder.stateCount;
    this.defaultColor = builder.defaultColor;
    this.stateSets = builder.stateSets;
    this.colors = builder.colors;
    this.firstSpec = builder.firstSpec;
    this.secondSpec = builder.secondSpec;
    this.thirdSpec = builder.thirdSpec;
    this.fourthSpec = builder.fourthSpec;
  }

  /**
   * A linear scan where the first match wins, so item order decides the result. Returns -1 when
   * nothing matches.
   */
  public final int indexOfStateSet(int[] stateSet) {
    final int[][] stateSets = this.stateSets;
    final int N = stateCount;
    for (int i = 0; i < N; i++) {
      if (StateSet.stateSetMatches(stateSets[i], stateSet)) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public boolean isEmpty() {
    // Returns true when more than one entry exists or any spec is defined, that is, when the
    // result can depend on state.
    return stateCount > 1 || (firstSpec != null && firstSpec.isDefined())
        || (secondSpec != null && secondSpec.isDefined()) ||
        (thirdSpec != null && thirdSpec.isDefined()) || (fourthSpec != null && fourthSpec
        .isDefined());
  }

  @Override
  public ShapeAppearanceModel fromValue(RectMeasurer input) {
    // Both numeric inputs go to the state-independent model from empty(), not to a state-matched
    // one.
    return empty().fromValue(input);
  }

  @Override
  public ShapeAppearanceModel fromFloat(float input) {
    return empty().fromFloat(input);
  }

  @Override
  public ShapeAppearanceModel fromInts(int[] stateSet) {
    // Falls back to the entry that matches the wildcard set. If that also fails, the default model
    // is used.
    int idx = indexOfStateSet(stateSet);
    if (idx < 0) {
      idx = indexOfStateSet(StateSet.WILD_CARD);
    }
    final ShapeAppearanceModel matched = idx < 0 ? defaultColor : colors[idx];
    // Unlike resolveSpecs, each spec here is resolved against the requested state set.
    if (firstSpec != null || secondSpec != null || thirdSpec != null || fourthSpec != null) {
      ShapeAppearanceModel.Builder builder = matched.toBuilder();
      if (firstSpec != null) {
        builder.setFirst(firstSpec.resolve(stateSet));
      }
      if (secondSpec != null) {
        builder.setSecond(secondSpec.resolve(stateSet));
      }
      if (thirdSpec != null) {
        builder.setThird(thirdSpec.resolve(stateSet));
      }
      if (fourthSpec != null) {
        builder.setFourth(fourthSpec.resolve(stateSet));
      }
      return builder.build();
    }
    return matched;
  }

  @Override
  public ShapeAppearanceModel empty() {
    // Gives the default model with the fixed spec values applied.
    return resolveSpecs(true);
  }

  public Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Collects entries in arrays that grow in steps of 10 and hands them to StateColorList.
   */
  public static final class Builder {
    public int stateCount;
    public ShapeAppearanceModel defaultColor;
    public int[][] stateSets;
    public ShapeAppearanceModel[] colors;
    public StateSpec firstSpec, secondSpec, thirdSpec, fourthSpec;

    /**
     * A root element other than "selector" leaves no entries, so build() returns null.
     */
    public Builder(Context context, int id) {
      initDefaults();
      try (XmlResourceParser parser = context.getResources().getXml(id)) {
        final AttributeSet set = Xml.asAttributeSet(parser);
        int type;
        // Seek parser to start tag.
        while ((type = parser.next()) != XmlPullParser.START_TAG
            && type != XmlPullParser.END_DOCUMENT) {
          // Empty loop
        }

        if (type != XmlPullParser.START_TAG) {
          throw new XmlPullParserException("No start tag found");
        }

        final String name = parser.getName();

        if (name.equals("selector")) {
          parseXml(this, context, parser, set, context.getTheme());
        }
      } catch (XmlPullParserException | IOException | Resources.NotFoundException e) {
        // Drops any entries parsed before the failure, so build() returns null.
        stateCount = 0;
        initDefaults();
      }
    }

    public Builder addState(int[] stateSet, ShapeAppearanceModel color) {
      // The first entry always becomes the default. A later entry with an empty state set replaces
      // it.
      if (stateCount == 0 || stateSet.length == 0) {
        defaultColor = color;
      }
      final int N = stateCount;
      // For example, adding an 11th entry to full arrays of length 10 grows them to 20.
      if (N >= stateSets.length) {
        growArrays(N, N + 10);
      }
      stateSets[N] = stateSet;
      colors[N] = color;
      stateCount = N + 1;
      return this;
    }

    public StateColorList build() {
      // An empty builder yields null rather than a list with no entries.
      if (stateCount == 0) {
        return null;
      }
      return new StateColorList(this);
    }

    /**
     * Copies the first oldSize entries into new arrays of length newSize.
     */
    public final void growArrays(int oldSize, int newSize) {
      final int[][] iT = new int[newSize][];
      System.arraycopy(stateSets, 0, iT, 0, oldSize);
      stateSets = iT;
      final ShapeAppearanceModel[] cT = new ShapeAppearanceModel[newSize];
      System.arraycopy(colors, 0, cT, 0, oldSize);
      colors = cT;
    }

    public final void initDefaults() {
      defaultColor = new ShapeAppearanceModel();
      stateSets = new int[10][];
      colors = new ShapeAppearanceModel[10];
    }

    /**
     * Checks bits 1, 2, 4 and 8 with ShapeAppearanceModel.hasFlag, and each passing bit assigns
     * changeSpec to the first, second, third or fourth slot. One call can fill several slots.
     */
    public Builder setSpec(StateSpec changeSpec, int flag) {
      if (ShapeAppearanceModel.hasFlag(flag, 1)) {
        this.firstSpec = changeSpec;
      }
      if (ShapeAppearanceModel.hasFlag(flag, 2)) {
        this.secondSpec = changeSpec;
      }
      if (ShapeAppearanceModel.hasFlag(flag, 4)) {
        this.thirdSpec = changeSpec;
      }
      if (ShapeAppearanceModel.hasFlag(flag, 8)) {
        this.fourthSpec = changeSpec;
      }
      return this;
    }

    /**
     * The arrays are new and of the same length, but System.arraycopy is shallow. The inner state
     * arrays and models stay shared with the source.
     */
    public Builder(StateColorList initialValue) {
      this.stateCount = initialValue.stateCount;
      this.defaultColor = initialValue.defaultColor;
      this.stateSets = new int[initialValue.stateSets.length][];
      this.colors = new ShapeAppearanceModel[initialValue.colors.length];

      System.arraycopy(initialValue.stateSets, 0, this.stateSets, 0, stateCount);
      System.arraycopy(initialValue.colors, 0, this.colors, 0, stateCount);

      this.firstSpec = initialValue.firstSpec;
      this.secondSpec = initialValue.secondSpec;
      this.thirdSpec = initialValue.thirdSpec;
      this.fourthSpec = initialValue.fourthSpec;
    }

    /**
     * A single wildcard entry that is also the default.
     */
    public Builder(ShapeAppearanceModel color) {
      initDefaults();
      addState(StateSet.WILD_CARD, color);
    }
  }

}
