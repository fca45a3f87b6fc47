/*
 * Checks which typed characters a Strictfield listener lets a TextField keep, for each field type
 * and with an optional length limit. Each check types its text piece by piece, so the listener
 * judges every piece on its own.
 */
package miw;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javafx.scene.control.TextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import picker.FxThread;

class StrictfieldTest {

    @BeforeAll
    static void startToolkit() throws Exception {
        // An empty call loads FxThread, whose static block starts the JavaFX toolkit before any
        // TextField is made.
        FxThread.call(() -> null);
    }

    private static TextField field(String type, Integer max) {
        TextField field = new TextField();
        field.textProperty().addListener(new Strictfield(field, type, max));
        return field;
    }

    /** Types each piece in turn, as a user would, and hands back what the field keeps. */
    private static String type(TextField field, String... pieces) {
        for (String piece : pieces) {
            field.appendText(piece);
        }
        return field.getText();
    }

    @Test
    void numberTakesWholeNumbersOnly() {
        // Letters, the dot, the suffix letters f and L, spaces and the minus sign are all refused,
        // leaving only the digits.
        assertEquals("12", type(field(Strictfield.NUMBER, null), "1", "2", "a", ".", "f", "L", " ", "-"));
        TextField emptied = field(Strictfield.NUMBER, null);
        type(emptied, "7");
        // Clearing is expected to leave the field empty rather than refill it.
        emptied.clear();
        assertEquals("", emptied.getText());
    }

    @Test
    void fractionTakesDecimalsButNoTypeSuffix() {
        // The second dot is refused, as is each letter.
        assertEquals("1.5", type(field(Strictfield.FRACTION, null), "1", ".", "5", "x", "d", "F", "."));
    }

    @Test
    void alphabetDropsDigitsAndSymbols() {
        assertEquals("ab_c", type(field(Strictfield.ALPHABET, null), "a", "1", "b", "-", "_", " ", "c"));
    }

    @Test
    void fullAndUnknownTypesTakeAnythingUpToTheLimit() {
        assertEquals("a1 .", type(field(Strictfield.FULL, null), "a", "1", " ", "."));
        assertEquals("x-9", type(field(null, null), "x", "-", "9"));
        // With a limit of three, the fourth piece is refused whatever the type.
        assertEquals("abc", type(field(Strictfield.FULL, 3), "a", "b", "c", "d"));
        assertEquals("123", type(field(Strictfield.NUMBER, 3), "1", "2", "3", "4"));
    }
}
