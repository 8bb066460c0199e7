/*
 * Mutable holder for one option's short letter, aliases, name and flags.
 */
package unnamed;

public class OptionSpec {
   public char shortOption;
   public String[] aliases;
   public String name;
   public boolean multiple;
   public boolean negated;
}
