/*
 * Wraps a Matcher that has already matched, together with its input, and reads the group values
 * from it.
 */
package text;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * A match of Regex.find: the whole match, then each group, null where a group took no part.
 */
public final class MatchResult {
    public final Matcher matcher;
    public final String input;

    public MatchResult(Matcher matcher, String input) {
        this.matcher = matcher;
        this.input = input;
    }

    public List groups() {
        List<String> groups = new ArrayList<>();
        // The bound is inclusive because group 0 is the whole match and groupCount does not count
        // it.
        for (int i = 0; i <= matcher.groupCount(); i++) {
            groups.add(matcher.group(i));
        }
        return groups;
    }
}
