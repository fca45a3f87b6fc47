/*
 * Starts the sample program on the JavaFX thread and presses its buttons. It then checks that the
 * text field shows the current time in hh:mm a form.
 */
package testing;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

import picker.FxThread;

class MainTest {

    @Test
    void nowThenFetchCopiesTheCurrentTimeIntoTheTextField() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a");
        // The time is read on both sides of the run so that a minute turning over in between still
        // passes.
        String before = format.format(new Date());
        String fetched = FxThread.call(() -> {
            Stage stage = new Stage();
            new Main().start(stage);
            Scene scene = stage.getScene();
            ((Button) scene.lookup("#button")).fire();
            // Each button found by style class is checked by its text, and only a button labelled
            // Get time is fired.
            for (Node node : scene.getRoot().lookupAll(".button")) {
                if ("Get time".equals(((Button) node).getText())) {
                    ((Button) node).fire();
                }
            }
            stage.close();
            return ((TextField) scene.lookup("#txt_time")).getText();
        });
        String after = format.format(new Date());
        assertTrue(fetched.equals(before) || fetched.equals(after), fetched);
    }
}
