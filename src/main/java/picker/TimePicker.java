package picker;

import java.io.IOException;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;

/**
 * TimePicker is a GUI control for the ability to 
 * select time of day from AM to PM
 */
public class TimePicker extends Parent {
    
    private LayoutController controller;
    
    public TimePicker(){
        create_layout();
    }
    
    public TimePicker(Date value){
        create_layout();
        // The layout must be loaded first, since it supplies the controller.
        controller.setTime(value);
    }
    
    /**
     * Set the Time of the TimePicker, with the 
     * help of the Date class datatype.
     * @param value Date datetype
     */
    public void setTime(Date value) {
        controller.setTime(value);
    }
    
    /**
     * Get the selected Time from the TimePicker,
     * returns the time in '00:00 PM' syntax.
     * @return TIME - STRING value of the time selected
     */
    public String getTime() {
        return controller.getTime();
    }

   /**
     * Initialize the layout context
     */
    private void create_layout() {
        try {
            // layout.fxml is resolved relative to this class's package.
            FXMLLoader loader = new FXMLLoader(getClass().getResource("layout.fxml"));
            Parent node = loader.load();
            getChildren().add(node);
            // The controller is the one created by the FXML file.
            controller = loader.getController();
        } catch (IOException ex) {
            // When loading fails the picker shows nothing and controller stays null, so setTime
            // and getTime need a successful load.
            Logger.getLogger(TimePicker.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
