/*
 * Base for preview slots: each subclass exposes a pane and decides how Add places content; Connect
 * nests one slot by adding the child's pane to the parent.
 */
package org.example.paicha.service.PDFAnalysis.View.ScreenReaderPreview;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;

public abstract class SlotBase {
    protected abstract Pane GetPane();
    public abstract void Add(Node content);

    public static void Connect(SlotBase parent, SlotBase child) {
        parent.Add(child.GetPane());
    }

    /**
     * Builds a 30-pixel-wide grey column holding a red role label turned -90 degrees; the Group
     * makes layout use the rotated bounds, so the text runs vertically within the column.
     */
    protected Node CreateRoleLabel(String role) {
        Label roleLabel = new Label(role);
        roleLabel.setRotate(-90);
        roleLabel.setStyle("-fx-background-color: red;");
        roleLabel.setAlignment(Pos.CENTER_RIGHT);
        roleLabel.setMinWidth(Double.NEGATIVE_INFINITY);
        roleLabel.setPadding(new Insets(0, 5, 0, 5));

        Group group = new Group(roleLabel);
        VBox roleBox = new VBox(group);
        roleBox.setMinWidth(30);
        roleBox.setMaxWidth(30);
        roleBox.setFillWidth(true);
        roleBox.setStyle("-fx-background-color: lightgrey;");
        roleBox.setAlignment(Pos.TOP_CENTER);
        return roleBox;
    }
}
