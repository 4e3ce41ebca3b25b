/*
 * Small string helpers for zero padding and lenient int parsing.
 */
package text;

public final class StringFunctions {
    private StringFunctions() {
    }

    // Zeros are put in front up to the length, so an MNC of 1 is written "01".
    public static String padStart(String text, int length) {
        StringBuilder sb = new StringBuilder();
        // Text already at or over the length gets no zeros and is never cut.
        for (int i = text.length(); i < length; i++) {
            sb.append('0');
        }
        return sb.append(text).toString();
    }

    // A decimal int with an optional sign, or null for any other text
    public static Integer toIntOrNull(String text) {
        try {
            // Integer.valueOf throws NumberFormatException for null, for non-digit text and for
            // values outside the int range, so all of these give null.
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
