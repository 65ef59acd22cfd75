/*
 * Table row model holding a check point's description and result symbol; as an observer it turns a
 * check point's Boolean outcome into one of the three symbols the result cell's choice box offers.
 */
package org.example.paicha.service.PDFAnalysis.View.TableView;

import javafx.beans.property.SimpleStringProperty;

import org.example.paicha.service.PDFAnalysis.Interfaces.ICheckPointObserver;

public class TableRow implements ICheckPointObserver {
    private final SimpleStringProperty description;
    private final SimpleStringProperty result;
    private boolean isManual;

    public TableRow(String description, boolean isManual) {
        this.description = new SimpleStringProperty(description);
        this.result = new SimpleStringProperty("Ø");
        this.isManual = isManual;
    }

    @Override
    public void Notify(Boolean result) {
        if (result == null) {
            this.result.set("Ø");
        } else {
            this.result.set(result ? "✓" : "✗");
        }
    }

    public SimpleStringProperty getDescription() {
        return description;
    }

    public SimpleStringProperty getResult() {
        return result;
    }

    public boolean IsManual() {
        return isManual;
    }

    public void SetResult(String result) {
        this.result.set(result);
    }
}
