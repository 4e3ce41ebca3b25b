/*
 * Wraps a compiled pattern for first-match searches, with a mode field that records whether a
 * pattern was given.
 */
package reflect;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import text.MatchResult;

public final class Regex implements Serializable {
    public final int mode;
    /**
     * Holds the compiled Pattern in mode 1. The no-argument constructor leaves it null, so find
     * needs an instance built with the one-argument constructor.
     */
    public Object value;

    public Regex(String pattern) {
        mode = 1;
        Pattern compiled = Pattern.compile(pattern);
        Intrinsics.checkNotNullExpressionValue(compiled, "compile(...)");
        this.value = compiled;
    }

    public Regex() {
        mode = 0;
    }

    public static MatchResult find(Regex regex, String str) {
        Pattern pattern = (Pattern) regex.value;
        Matcher matcher = pattern.matcher(str);
        Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
        // Searches from index 0 and returns null, rather than an empty result, when nothing
        // matches.
        if (!matcher.find(0)) {
            return null;
        }
        return new MatchResult(matcher, str);
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return String.valueOf(this.value);
            default:
                String pattern = ((Pattern) this.value).toString();
                Intrinsics.checkNotNullExpressionValue(pattern, "toString(...)");
                return pattern;
        }
    }
}
