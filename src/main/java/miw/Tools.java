package miw;

/**
 * Small text helpers shared by the controls.
 */
public class Tools {

    /**
     * Hands back the text as it is, or "0" when it is empty, so that an emptied field still
     * parses as a number.
     */
    public static String zeroIfEmpty(String text) {
        return text.isEmpty() ? "0" : text;
    }
}
