/*
 * Loads the Sample.fxml layout into a window and shows it; launch starts the JavaFX toolkit, which
 * then calls start on its own thread.
 */
package testing;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

/**
 * Starts the sample program that shows the TimePicker.
 */
public class Main extends Application {

    @Override
    public void start(Stage stage) throws Exception {
        // The name is resolved beside this class, in the testing package.
        Parent root = FXMLLoader.load(getClass().getResource("Sample.fxml"));
        stage.setScene(new Scene(root));
        stage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }
}
