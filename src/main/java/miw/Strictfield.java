/*
 * Filters each edit of a TextField by listening to its text. The constructor turns a type name
 * into three mode flags, and changed() checks every new value against them, putting the old text
 * back when it fails. NUMBER and FRACTION keep only text that parses as a long or a double,
 * ALPHABET strips characters out, and every mode enforces the optional length limit.
 */
package miw;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.TextField;

/**
 * Restricts the text of a TextField to whole numbers, fractions or letters,
 * optionally limited to a maximum length.
 */
public class Strictfield implements ChangeListener<String> {

    /**
     * config matches these by string value; null or any other string behaves like FULL, with no
     * character filtering.
     */
    public static final String NUMBER = "NUMBER";
    public static final String ALPHABET = "ALPHABET";
    public static final String FULL = "FULL";
    public static final String FRACTION = "FRACTION";

    private TextField source;
    private boolean ACT_DOUBLE, ACT_NUMBER, ACT_ALPHA;
    private Integer maxLength;

    /**
     * maxLength is the longest text allowed; null means no length limit.
     */
    public Strictfield(TextField source, String type, Integer maxLength) {
        this.source = source;
        this.maxLength = maxLength;
        config(type);
    }

    @Override
    public void changed(ObservableValue<? extends String> ov, String t, String t1) {
        try {
            if (ACT_NUMBER) {
                // Double.parseDouble accepts a trailing type suffix such as "1f" or "2d", so these
                // endings are rejected explicitly before parsing.
                if (t1.endsWith("f") || t1.endsWith("d") || t1.endsWith("l") || t1.endsWith(" ") || t1.endsWith("F") || t1.endsWith("D") || t1.endsWith("L")) {
                    source.setText(t);
                } else if (t1.equals("")) {
                    source.setText("");
                    // Empty text is accepted, because the parse below checks a zero instead of "".
                    t1 = (ACT_DOUBLE) ? "0.0" : "0";
                }

                // E.g. "12a" fails both parses and is reverted to "12"; "3." passes as a double,
                // so a fraction can be typed digit by digit.
                if (ACT_DOUBLE) {
                    Double.parseDouble(t1);
                } else {
                    Long.parseLong(t1);
                }
            } else if (ACT_ALPHA) {
                // Digits are removed first, then anything that is not a word character, and the
                // cleaned text is written back.
                t1 = t1.replaceAll("\\d", "");
                t1 = t1.replaceAll("\\W", "");
                source.setText(t1);
            }  

            if ((maxLength != null) && (maxLength < t1.length())) { 
                source.setText(t);
            } 
        } catch (NumberFormatException e) {
            source.setText(t);
        }
    }

    private void config(String type) {
        if (type == null) {
            type = "";
        }
        switch (type) {
            case NUMBER:
                ACT_NUMBER = true;
                ACT_DOUBLE = false;
                ACT_ALPHA = false;
                break;
            case FRACTION:
                ACT_NUMBER = true;
                ACT_DOUBLE = true;
                ACT_ALPHA = false;
                break;
            case ALPHABET:
                ACT_NUMBER = false;
                ACT_DOUBLE = false;
                ACT_ALPHA = true;
                break;
            case FULL:
                ACT_NUMBER = false;
                ACT_DOUBLE = false;
                ACT_ALPHA = false;
                break;
            default:
                ACT_NUMBER = false;
                ACT_DOUBLE = false;
                ACT_ALPHA = false;
        }
    }
}
