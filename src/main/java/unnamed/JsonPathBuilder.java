/*
 * Builds a JSONPath-style string from parallel stack, name and index arrays, reading only the
 * first depth entries. Example: stack [3, 1], names ["a", null], indices [0, 2] and depth 2 give
 * "$.a[2]".
 */
package unnamed;

public final class JsonPathBuilder {

    // Array scopes (1 and 2) add the index, object scopes (3 to 5) add the name.
    public static String build(
            int depth,
            int[] stack,
            String[] pathNames,
            int[] pathIndices) {

        StringBuilder path = new StringBuilder();
        path.append('$');
        for (int i = 0; i < depth; i++) {
            switch (stack[i]) {
                case 1:
                case 2:
                    path.append('[');
                    path.append(pathIndices[i]);
                    path.append(']');
                    break;

                case 3:
                case 4:
                case 5:
                    path.append('.');
                    // A null name appends only the dot, so an unnamed object scope at depth 1
                    // yields "$.".
                    if (pathNames[i] != null) {
                        path.append(pathNames[i]);
                    }
                    break;

                // Any other scope code adds nothing to the path.
                default:
                    break;
            }
        }
        return path.toString();
    }
}
