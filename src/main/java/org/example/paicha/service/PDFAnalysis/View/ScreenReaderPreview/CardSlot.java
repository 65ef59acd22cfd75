/*
 * Shows a bordered box with a vertical role label beside a growing VBox, where Add stacks content.
 */
package org.example.paicha.service.PDFAnalysis.View.ScreenReaderPreview;

import javafx.scene.Node;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

public class CardSlot extends SlotBase {
    private HBox pane;
    public VBox slot;

    public CardSlot(String role) {
        pane = new HBox();
        pane.setStyle("-fx-border-color: black;");
        VBox.setVgrow(pane, Priority.ALWAYS);

        Node roleBox = CreateRoleLabel(role);

        slot = new VBox();
        HBox.setHgrow(slot, Priority.ALWAYS);

        pane.getChildren().addAll(roleBox, slot);
    }

    /**
     * Wraps an existing VBox and builds no pane, so GetPane returns null for slots made this way;
     * ScreenReaderPreview uses it as the root.
     */
    public CardSlot(VBox slot) {
        this.slot = slot;
    }

    @Override
    protected Pane GetPane() {
        return pane;
    }

    @Override
    public void Add(Node content) {
        slot.getChildren().add(content);
    }
}
