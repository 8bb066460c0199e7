/*
 * Holds a name with sets of included and excluded paths. It can be built directly, from a string
 * of excluded paths through PathSets.parse, or from an ActionContext through Factory.create.
 */
package unnamed

class PathRules(
    val name: String,
    val includedPaths: Set<String>,
    val excludedPaths: Set<String>
) {


    constructor(name: String, includedPaths:Set<String>, excluded:String):this(name, includedPaths, PathSets.parse(excluded))

    /**
     * Equality, hash code and text form are delegated to shared helper functions.
     */
    override fun equals(other: Any?): Boolean = pathRulesEquals(this, other)

    override fun hashCode(): Int = pathRulesHashCode(this)

    override fun toString(): String = pathRulesToString(this)

    companion object Factory {
        fun create(ctx: ActionContext, name:String):PathRules{
            val includedPaths = PathSets.includedPathsOf(ctx,name)
            val excludedPaths = PathSets.excludedPathsOf(ctx,name)
            return PathRules(name,includedPaths,excludedPaths)
        }
    }

}
