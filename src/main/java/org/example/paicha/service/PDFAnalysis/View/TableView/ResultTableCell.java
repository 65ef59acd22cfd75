/*
 * Result-column table cell that, for rows marked manual, shows a choice box of the three result
 * symbols and writes the chosen one back into the row, while other rows show their result as plain
 * text.
 */
package org.example.paicha.service.PDFAnalysis.View.TableView;

import javafx.scene.control.ChoiceBox;
import javafx.scene.control.TableCell;

public class ResultTableCell extends TableCell<TableRow, String> {
    private final ChoiceBox<String> choiceBox;

    public ResultTableCell() {
        this.choiceBox = new ChoiceBox<>();
        this.choiceBox.getItems().setAll("Ø", "✓", "✗");
        // The selection goes into the row's result property, which the result column's value
        // factory reads, so the cell's item follows the choice.
        this.choiceBox.setOnAction(event -> {
            TableRow row = getTableRow().getItem();
            if (row != null) {
                row.SetResult(choiceBox.getValue());
            }
        });
    }

    @Override
    public void updateItem(String item, boolean empty) {
        super.updateItem(item, empty);
        if (empty) {
            setText(null);
            setGraphic(null);
        } else {
            TableRow row = getTableRow().getItem();
            // A non-empty cell whose row item is not yet set keeps whatever it showed before.
            if (row == null){
                return;
            }
            if (row.IsManual()) {
                choiceBox.setValue(row.getResult().getValue());
                setText(null);
                setGraphic(choiceBox);
            } else {
                setText(item);
                setGraphic(null); // Entferne die ChoiceBox, falls nicht editierbar
            }
        }
    }
}
