/*
 * Produces the next candidate name for a file whose name is taken, by adding or incrementing a
 * parenthesised counter before the extension.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class FileNameGenerator implements UniqueFileResolver {
    public FileNameGenerator() {
    }

    @Override
    public String mapStem(String stem) {
        stem.getClass();
        // The substring arithmetic drops the extension plus one separator character, so for
        // "report.txt" the base "report" becomes "report(1)" and the result is "report(1).txt".
        String extension = PathUtilsKt2.getExtension(stem, true);
        return extension != null && !extension.isEmpty() ?
                mapBase(stem.substring(0, stem.length() - extension.length() - 1)) +
                        '.' +
                        extension :
                this.mapBase(stem);
    }

    @Override
    public String mapBase(String name) {
        name.getClass();
        StringBuilder builder = new StringBuilder(name);
        int len = name.length();
        int startIndex = StringsKt.indexOf(name, "(", 0, false);
        int endIndex = StringsKt.indexOf(name, ")", 0, false);
        // The first "(" and the first ")" are used. Only a counter that ends the name and holds an
        // integer is incremented: "a(4)" becomes "a(5)", while "a(x)", "a()" and "a(2)b" fall
        // through and get "(1)" appended.
        if (startIndex != -1 && endIndex != -1 && endIndex - startIndex > 1) {
            if (endIndex + 1 == len) {
                Integer index = StringsKt.toIntOrNull(name.substring(startIndex + 1, endIndex));
                if (index != null) {
                    builder
                            .delete(startIndex, len)
                            .append('(').append(index + 1).append(')');
                    return builder.toString();
                }
            }
        }
        builder.append("(1)");
        return builder.toString();
    }
}
