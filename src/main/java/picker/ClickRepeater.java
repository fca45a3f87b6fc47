package picker;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Button;
import javafx.util.Duration;

/**
 * Fires a button again and again while it is held pressed.
 */
public class ClickRepeater {

    /**
     * While the button is armed (pressed, with the mouse on it), fires it after a short delay
     * and then repeatedly, until it is released or the mouse leaves it.
     */
    public static void install(final Button button) {
        final Timeline repeat = new Timeline(new KeyFrame(Duration.millis(100), new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                button.fire();
            }
        }));
        repeat.setCycleCount(Timeline.INDEFINITE);
        repeat.setDelay(Duration.millis(400));

        button.armedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> ov, Boolean t, Boolean t1) {
                if (t1) {
                    repeat.playFromStart();
                } else {
                    repeat.stop();
                }
            }
        });
    }
}
