/*
 * Starts the JavaFX application by passing UIApplication and the command-line arguments to
 * Application.launch.
 */
package org.example.paicha;

import javafx.application.Application;

import org.example.paicha.UI.UIApplication;

public class Launcher {
    public static void main(String[] args) {
        Application.launch(UIApplication.class, args);
    }
}
