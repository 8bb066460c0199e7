/*
 * Gathers the lines given to goto__2 and, in break__2, joins them into one string for the o74
 * output that else__3 returns; Factory and this__2 decide from the tokenizer when collecting
 * starts and how it goes on.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TextCollector extends o1 {
    public final o74 output = new o74();
    public final List<CharSequence> lines = new ArrayList<>();

    public static class Factory extends p1 {

        @NonNull
        @Override
        public ne0 for__4(@NonNull e86 tokenizer, @NonNull v75 r) {
            // Any of the three checks declines with ne0.try__3(); only when all three fail is a
            // new collector started at new__3() plus g86.for__4.
            if(tokenizer.try__3() < g86.for__4 ||
                    tokenizer.for__4() ||
                    tokenizer.else__3().else__3() instanceof f76) {
                return ne0.try__3();
            }

            return ne0
                    .case__3(new TextCollector())
                    .for__4(tokenizer.new__3() + g86.for__4);
        }
    }

    // Joins the collected lines, leaving out trailing blank ones.
    @Override
    public void break__2() {
        int n = lines.size() - 1;
        while(n >= 0 && g86.goto__2(lines.get(n))){
            n--;
        }

        StringBuilder builder = new StringBuilder();
        // Example: lines "a", "b", x, y, with x and y passing g86.goto__2, stop n at 1, so count
        // is 2 and the text is "a\nb\n"; each kept line, the last one too, ends in a newline.
        int count = n + 1;
        for(int i = 0; i < count; i++){
            builder.append(lines.get(i));
            builder.append('\n');
        }

        String text = builder.toString();
        output.while__2(text);
    }

    @NonNull
    @Override
    public yd0 else__3() {
        return output;
    }

    @NonNull
    @Override
    public ee0 this__2(@NonNull e86 tokenizer) {
        if (tokenizer.try__3() >= g86.for__4){
            int n = tokenizer.new__3() + g86.for__4;
            return ee0.for__4(n);
        }

        if(tokenizer.for__4()){
            return ee0.new__3(tokenizer.case__3());
        }

        return ee0.case__3();
    }

    @Override
    public void goto__2(@NonNull CharSequence text) {
        lines.add(text);
    }
}
