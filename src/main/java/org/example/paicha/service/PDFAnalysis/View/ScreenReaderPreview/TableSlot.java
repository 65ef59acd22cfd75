/*
 * Lays content out in a GridPane, placing each Add in the next column of the current row, while
 * AddRow moves to a new row headed by a role label.
 */
package org.example.paicha.service.PDFAnalysis.View.ScreenReaderPreview;

import javafx.scene.Node;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Priority;

public class TableSlot extends SlotBase {
    private GridPane pane = new GridPane();
    private int rowIndex = 0;
    private int columnIndex = 0;

    @Override
    protected Pane GetPane() {
        return pane;
    }

    @Override
    public void Add(Node content) {
        // Table could be nested, making cards inside a table. The table cards should occupy all horizontal space
        GridPane.setHgrow(content, Priority.ALWAYS);
        pane.add(content, columnIndex, rowIndex);
        columnIndex++;
    }

    public void AddRow(String label) {
        // Rows start at 1, so the first row is index 1 and row 0 only holds cells added before any
        // AddRow.
        rowIndex++;
        columnIndex = 0;

        Node roleLabel = CreateRoleLabel(label);
        String style = roleLabel.getStyle();
        roleLabel.setStyle(style + "-fx-border-color: black;");
        pane.add(roleLabel, columnIndex, rowIndex);

        columnIndex++;
    }
}
