/*
 * A named list of tags made through Builder, which starts from an empty name and an empty list, as
 * EMPTY shows.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TagGroup {
   public static final TagGroup EMPTY = builder().build();
   public final String name;
   public final List<Tag> items;

   public TagGroup(String name, List<Tag> items) {
      this.name = name;
      this.items = items;
   }

   public static TagGroup.Builder builder() {
      return new TagGroup.Builder();
   }

   public List<Tag> getItems() {
      return this.items;
   }

   public String getName() {
      return this.name;
   }

   public static final class Builder {
      public String name = "";
      public List<Tag> items = new ArrayList<>();

      public TagGroup build() {
         // unmodifiableList is a view, not a copy: later changes to the list passed to setItems
         // still show in the built group, though getItems callers cannot change it.
         return new TagGroup(this.name, Collections.unmodifiableList(this.items));
      }

      public TagGroup.Builder setItems(List<Tag> items) {
         this.items = items;
         return this;
      }

      public TagGroup.Builder setName(String name) {
         this.name = name;
         return this;
      }
   }
}
