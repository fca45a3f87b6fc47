/*
 * Demonstrates the picker: it adds one TimePicker to an HBox, one button sets it to the current
 * time, and another copies its time string into a text field.
 */
package testing;

import java.net.URL;
import java.util.Date;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.HBox;

import picker.TimePicker;

/**
 * FXML Controller class
 */
public class SampleController implements Initializable {
    
    @FXML
    private Label label;
    @FXML
    private Button button;
    @FXML
    private HBox hbox;
    @FXML
    private TextField txt_time;
    
    /**
     * Created when the controller is built, but only added to the scene in initialize, once the
     * FXML-injected hbox exists.
     */
    TimePicker timePicker = new TimePicker();

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        hbox.getChildren().add(timePicker); 
    }    

    @FXML
    private void handleButtonAction(ActionEvent event) {
        timePicker.setTime(new Date());
    }

    @FXML
    private void fetchButtonAction(ActionEvent event) {
        txt_time.setText(timePicker.getTime());
    }
}
