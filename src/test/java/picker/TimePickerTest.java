/*
 * Drives a TimePicker shown in a real window through its hour, minute and AM/PM fields and its up
 * and down buttons, all on the JavaFX thread. Each test gets a fresh picker plus a second field
 * that can take focus away from it. The up and down buttons act on whichever picker field has
 * focus. The tests check wrapping, repeat while a button is held, refusal of bad text, padding
 * when a field is left, and conversion to twelve-hour text.
 */
package picker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.GregorianCalendar;
import java.util.Locale;

import javafx.geometry.Bounds;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseButton;
import javafx.scene.layout.VBox;
import javafx.scene.robot.Robot;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TimePickerTest {

    private TimePicker picker;
    private TextField hh, mm, ss, other;
    private Button up, down;
    private Stage stage;

    @BeforeEach
    void show() throws Exception {
        // Fixes the locale so that any locale-dependent AM and PM text matches the expected
        // strings.
        Locale.setDefault(Locale.US);
        FxThread.call(() -> {
            picker = new TimePicker();
            other = new TextField();
            stage = new Stage();
            stage.setScene(new Scene(new VBox(picker, other)));
            stage.show();
            // The controls are found by their ids inside the picker.
            hh = (TextField) picker.lookup("#txt_hh");
            mm = (TextField) picker.lookup("#txt_mm");
            ss = (TextField) picker.lookup("#txt_ss");
            up = (Button) picker.lookup("#btn_up");
            down = (Button) picker.lookup("#btn_down");
            return null;
        });
    }

    @AfterEach
    void close() throws Exception {
        FxThread.call(() -> {
            stage.close();
            return null;
        });
    }

    /** Focuses the field, sets its text and presses the buttons in turn; hands back each result. */
    private String steps(TextField field, String text, Button... buttons) throws Exception {
        return FxThread.call(() -> {
            field.requestFocus();
            field.setText(text);
            StringBuilder seen = new StringBuilder(field.getText());
            for (Button button : buttons) {
                button.fire();
                seen.append(" ").append(field.getText());
            }
            return seen.toString();
        });
    }

    @Test
    void upAndDownStepTheFocusedFieldWithWraps() throws Exception {
        // An empty hour field steps up to 01.
        assertEquals(" 01", steps(hh, "", up));
        // Hours wrap from 12 up to 01 and back down to 12.
        assertEquals("12 01 12 11", steps(hh, "12", up, down, down));
        // Minutes wrap between 59 and 00.
        assertEquals("59 00 59 58", steps(mm, "59", up, down, down));
        // The third field holds AM or PM, and each press toggles it.
        assertEquals("AM PM AM PM", steps(ss, "AM", up, up, down));
        // Text that is neither AM nor PM becomes AM on a press.
        assertEquals("xx AM", steps(ss, "xx", down));
        assertEquals("11:58 AM", FxThread.call(() -> picker.getTime()));
        // With focus on the outside field, the presses are expected to leave the time as it was.
        assertEquals("11:58 AM", FxThread.call(() -> {
            other.requestFocus();
            up.fire();
            down.fire();
            return picker.getTime();
        }));
    }

    @Test
    void holdingAButtonRepeatsItAndKeepsTheFieldFocused() throws Exception {
        // Gives the new window time to appear on screen before the button's screen position is
        // read.
        Thread.sleep(300);
        Robot robot = FxThread.call(() -> {
            mm.requestFocus();
            Bounds bounds = up.localToScreen(up.getBoundsInLocal());
            Robot mouse = new Robot();
            // The robot moves the real pointer to the centre of the up button, so the press arms
            // the button the way a user's press would.
            mouse.mouseMove(bounds.getCenterX(), bounds.getCenterY());
            return mouse;
        });
        Thread.sleep(100);
        FxThread.call(() -> {
            robot.mousePress(MouseButton.PRIMARY);
            return null;
        });
        // Holds the button for 1.2 seconds; the check below expects more than three minute steps
        // from this single hold.
        Thread.sleep(1200);
        FxThread.call(() -> {
            robot.mouseRelease(MouseButton.PRIMARY);
            return null;
        });
        Thread.sleep(200);
        int minutes = FxThread.call(() -> Integer.parseInt(mm.getText()));
        assertTrue(minutes > 3, "minutes stepped to " + minutes);
        // Pressing the button must not take focus away from the minute field.
        assertTrue(FxThread.call(() -> mm.isFocused()));
    }

    @Test
    void fieldsRefuseBadTextAndArePaddedOnLeaving() throws Exception {
        // Focusing the hour field selects its 12. Typing 7, then a, then 3 keeps only 7, because
        // the letter and 73 are refused. Leaving the field pads it to 07. Minutes take 6 but
        // refuse 60. The emptied hour and minute fields then read as 01 and 00.
        assertEquals("12 7 07 6 01:00 AM", FxThread.call(() -> {
            hh.requestFocus();
            String selected = hh.getSelectedText();
            hh.clear();
            hh.appendText("7");
            hh.appendText("a");
            hh.appendText("3");
            String typedHours = hh.getText();
            mm.requestFocus();
            String paddedHours = hh.getText();
            mm.clear();
            mm.appendText("6");
            mm.appendText("0");
            String typedMinutes = mm.getText();
            mm.clear();
            hh.requestFocus();
            hh.clear();
            ss.requestFocus();
            return String.join(" ", selected, typedHours, paddedHours, typedMinutes, picker.getTime());
        }));
    }

    @Test
    void setTimeAndGetTimeUseTwelveHourText() throws Exception {
        assertEquals("07:05 PM 12:30 AM 12:15 PM", FxThread.call(() -> {
            // Hour 19 reads as 07 PM, hour 0 as 12 AM and hour 12 as 12 PM; month 0 is January,
            // and only hour and minute reach the text.
            TimePicker evening = new TimePicker(new GregorianCalendar(2026, 0, 1, 19, 5).getTime());
            String times = evening.getTime();
            evening.setTime(new GregorianCalendar(2026, 0, 1, 0, 30).getTime());
            times += " " + evening.getTime();
            evening.setTime(new GregorianCalendar(2026, 0, 1, 12, 15).getTime());
            return times + " " + evening.getTime();
        }));
    }
}
