/*
 * Sets up a two-column table of check points, description and result, and adds one observing row
 * per check point, so outcomes later reported to a row show up in the table.
 */
package org.example.paicha.service.PDFAnalysis.View.TableView;

import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;

import org.example.paicha.service.PDFAnalysis.Interfaces.ICheckPoint;

public class TableViewController {
    private TableView<TableRow> tableView;

    public TableViewController(TableView<TableRow> table) {


        TableColumn<TableRow, String> descriptionColumn = new TableColumn<>("Prüfpunkt");
        descriptionColumn.setCellValueFactory(cellData -> cellData.getValue().getDescription());
        descriptionColumn.setStyle("-fx-alignment: CENTER-LEFT;");


        TableColumn<TableRow, String> resultColumn = new TableColumn<>("Ergebnis");
        resultColumn.setCellValueFactory(cellData -> cellData.getValue().getResult());
        // Custom cells let manual rows be edited through a choice box while other rows show plain
        // text.
        resultColumn.setCellFactory(column -> new ResultTableCell());
        resultColumn.setStyle("-fx-alignment: CENTER;");
        resultColumn.setMinWidth(60);
        resultColumn.setMaxWidth(100);

        table.getColumns().addAll(descriptionColumn, resultColumn);

        tableView = table;
    }

    /**
     * Each call adds a new row; adding the same check point twice gives two rows, each passed to
     * AddObserver.
     */
    public void AddRow(ICheckPoint validationPoint) {
        String description = validationPoint.GetName();
        boolean isManual  = validationPoint.IsManual();
        TableRow row = new TableRow(description, isManual);
        tableView.getItems().add(row);
        validationPoint.AddObserver(row);
    }
}
