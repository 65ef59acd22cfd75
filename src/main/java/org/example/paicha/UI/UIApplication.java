/*
 * Builds the main window: it loads the layout from the UI.fxml classpath resource, sets it as the
 * stage's scene, and titles and shows the stage.
 */
package org.example.paicha.UI;

import java.io.IOException;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class UIApplication extends Application {
    @Override
    public void start(Stage stage) throws IOException {
        // The leading slash makes the path absolute, so it resolves from the classpath root and
        // not from this class's package.
        FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("/org/example/paicha/UI.fxml"));
        // The window opens at 900 by 340.
        Scene scene = new Scene(fxmlLoader.load(), 900, 340);

        stage.setTitle("Paicha");
        stage.setScene(scene);
        stage.show();
    }
}
