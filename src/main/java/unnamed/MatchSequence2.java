/*
 * Wraps a regex Matcher and its input as one match: value, range and groups are read live from the
 * matcher, and next runs a fresh matcher on the same pattern from just past this match. The group
 * view is an inner collection sized by the matcher's group count plus one for the whole match.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;

public final class MatchSequence2 implements RegexMatch {
    public final Matcher matcher;
    public final CharSequence input;
    
    public final ItemCollection groups = new MatchSequence2.GroupCollection();
    
    public MatchSequence2(Matcher matcher, CharSequence input) {
        super();
        this.matcher = matcher;
        this.input = input;
    }
    
    public static MatchResult matchResultOf(MatchSequence2 sequence) {
        return sequence.getMatchResult();
    }
    
    @Override
    public IndexRange range() {
        return RegexSupport.rangeOf(this.getMatchResult());
    }
    
    @Override
    public String getValue() {
        String group = this.getMatchResult().group();
        // Acts as a null check, throwing NullPointerException if group() returned null.
        group.getClass();
        return group;
    }
    
    @Override
    public RegexMatch next() {
        // an empty match advances by one so the search cannot stall
        int nextIndex = this.getMatchResult().end() + (this.getMatchResult().end() == this.getMatchResult()
                .start() ? 1 : 0);
        // Example: a match spanning 2 to 5 resumes at 5, and an empty match at 3 resumes at 4; an
        // empty match at the end of a 5-character input gives 6, past the length, so the result is
        // null.
        if (nextIndex <= this.input.length()) {
            Matcher nextMatcher = this.matcher.pattern().matcher(this.input);
            nextMatcher.getClass();
            return RegexSupport.findMatch(nextMatcher, nextIndex, this.input);
        } else {
            return null;
        }
    }
    
    /**
     * Returns the matcher itself, not a snapshot, so if the matcher is reset or advanced, every
     * method here reports the new state.
     */
    public MatchResult getMatchResult() {
        return this.matcher;
    }
    
    private final class GroupCollection extends BaseCollection<MatchedGroup>
            implements ItemCollection {
        public GroupCollection() {
            super();
        }
        
        public boolean containsGroup(MatchedGroup group) {
            return super.contains(group);
        }
    
        @Override
        public final boolean contains(Object element) {
            // null is passed on to containsGroup, other foreign types are rejected
            if (element != null && !(element instanceof MatchedGroup)) {
                return false;
            }
            return this.containsGroup((MatchedGroup) element);
        }
        
        @Override
        public int getSize() {
            // Plus one because groupCount does not count group 0, the whole match; a pattern with
            // two groups gives size 3.
            return matchResultOf(MatchSequence2.this).groupCount() + 1;
        }
        
        @Override
        public Iterator<MatchedGroup> iterator() {
            // Each index goes through getGroupAt, so groups whose range starts below zero come
            // back as null elements.
            return SequenceOps.map(IterableSequences.asSequence(CollectionRanges.indices(this)),
                    index -> getGroupAt((Integer) index)).iterator();
        }
        
        @Override
        public boolean isEmpty() {
            // Always false, in line with getSize, which is at least one.
            return false;
        }
        
        public MatchedGroup getGroupAt(int index) {
            IndexRange range = RegexSupport.groupRangeOf(matchResultOf(MatchSequence2.this), index);
            if (range.getLower() >= 0) {
                return new MatchedGroup(Objects.requireNonNull(matchResultOf(MatchSequence2.this).group(index)), range);
            } else {
                return null;
            }
        }
    }
}
