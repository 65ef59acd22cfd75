/*
 * Drives the window. On initialization it creates one ObserverFactory and registers the screen
 * reader preview, the tree view and every PDF/UA check point with it, adding a table row for each
 * check point. A PDF picked in the file dialog or dropped on the label is handled the same way:
 * the factory is reset, the preview slot and the error text are cleared, and the file is loaded
 * and processed by the factory. The load handlers reuse the factory and tree view built in
 * initialize, so initialize must run before any load.
 */
package org.example.paicha.UI;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TableView;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.TransferMode;
import javafx.scene.layout.VBox;
import javafx.stage.FileChooser;
import javafx.stage.Window;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.xmpbox.type.BadFieldValueException;
import org.apache.xmpbox.xml.XmpParsingException;
import org.example.paicha.service.PDFAnalysis.Document.ObserverFactory;
import org.example.paicha.service.PDFAnalysis.Interfaces.ICheckPoint;
import org.example.paicha.service.PDFAnalysis.View.ScreenReaderPreview.ScreenReaderPreview;
import org.example.paicha.service.PDFAnalysis.View.TableView.TableRow;
import org.example.paicha.service.PDFAnalysis.View.TableView.TableViewController;
import org.example.paicha.service.PDFAnalysis.View.TreeView;

public class UIController {
    @FXML
    private VBox RootCardSlot;
    @FXML
    private TableView<TableRow> TableRoot;
    @FXML
    private Button LoadDocumentButton;
    @FXML
    private Label Label_LoadDocument;
    /**
     * The hover style below switches to a 1px dotted border. Both styles keep 5px padding.
     */
    private String loadingLabelStyle = "-fx-border-color: black;-fx-border-width: 0.5px;-fx-padding: 5px;";
    private String loadingLabelHightlightStyle = "-fx-border-color: black;-fx-border-width: 1px;-fx-border-style: dotted;-fx-padding: 5px;";
    @FXML
    private Label Label_DocumentPath;
    @FXML
    private Label Label_ErrorMessage;

    private ObserverFactory factory;
    private TreeView treeView;

    @FXML
    public void initialize() throws IOException, XmpParsingException, BadFieldValueException {
        factory = new ObserverFactory();

        ScreenReaderPreview preview = new ScreenReaderPreview(RootCardSlot);
        factory.Register(preview);

        // prints the structure tree of each loaded document on standard output
        treeView = new TreeView();
        factory.Register(treeView);

        // The table controller is kept only as a local. It receives each check point through
        // AddRow below.
        TableViewController tableController = new TableViewController(TableRoot);

        List<ICheckPoint> pdfUACheckPoints = PDF_UA_Initializer.GetCheckPoints();
        // Each check point is registered with the factory and also given a table row, in list
        // order.
        for (ICheckPoint checkPoint : pdfUACheckPoints) {
            factory.Register(checkPoint);
            tableController.AddRow(checkPoint);
        }

        // set default style
        Label_LoadDocument.setStyle(loadingLabelStyle);
    }

    @FXML
    private void onLoadingButton() throws IOException, XmpParsingException, BadFieldValueException {
        FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle("Load File");
        fileChooser.getExtensionFilters().add(new FileChooser.ExtensionFilter("PDF files", "*.pdf"));
        Window window = LoadDocumentButton.getScene().getWindow();
        File file = fileChooser.showOpenDialog(window);

        if (file != null) {
            // The factory is reset and the old preview content and error text are cleared before
            // the new file is processed.
            factory.Reset();
            RootCardSlot.getChildren().clear();
            Label_ErrorMessage.setText("");

            processFile(file.getAbsolutePath());
        }
    }

    @FXML
    public void onLoadingLabelDrop(DragEvent event) throws XmpParsingException, BadFieldValueException, IOException {
        Dragboard db = event.getDragboard();
        boolean success = false;

        if (db.hasFiles()) {
            File file = db.getFiles().getFirst();
            if (file.getName().toLowerCase().endsWith(".pdf")){
                success = true;

                factory.Reset();
                RootCardSlot.getChildren().clear();
                Label_ErrorMessage.setText("");

                processFile(file.getAbsolutePath());
            }
        }
        event.setDropCompleted(success);
        event.consume();
    }

    @FXML
    private void onLoadingLabelDrag(DragEvent event) {
        // A COPY transfer is accepted only for a PDF name, so other files are refused as a drop
        // target. onLoadingLabelDrop still checks the name again.
        if (isPdf(event)) {
            event.acceptTransferModes(TransferMode.COPY);
        }
        event.consume();
    }

    @FXML
    private void onLoadingLabelEnter() {
        // Highlights the drop label while the pointer is over it. onLoadingLabelExit restores the
        // normal style.
        Label_LoadDocument.setStyle(loadingLabelHightlightStyle);
    }

    @FXML
    private void onLoadingLabelExit() {
        Label_LoadDocument.setStyle(loadingLabelStyle);
    }

    /**
     * Applies the same case-insensitive ".pdf" test to the first file as onLoadingLabelDrop. It
     * returns false when the dragboard holds no files.
     */
    private boolean isPdf(DragEvent event) {
        boolean isPdf = false;
        Dragboard db = event.getDragboard();
        if (db.hasFiles()) {
            File file = db.getFiles().getFirst();
            isPdf = file.getName().toLowerCase().endsWith(".pdf");
        }
        return isPdf;
    }

    /**
     * Shows the path, loads the PDF with PDFBox, hands it to the factory, runs processing and
     * prints the tree. Any exception from loading through printing is caught and shown as the
     * German error text. The path label still shows the file that failed.
     */
    private void processFile(String filePath) throws IOException, XmpParsingException, BadFieldValueException {
        Label_DocumentPath.setText(filePath);

        File file = new File(filePath);
        // The document is closed whether or not its analysis succeeds.
        try (PDDocument document = Loader.loadPDF(file)) {
            // The document is registered before processing and is used only inside the try,
            // because it is closed when the block ends.
            factory.RegisterDocument(document);
            factory.ProcessDocument();
            treeView.Print();
        } catch (Exception e) {
            Label_ErrorMessage.setText(
                    "Etwas ist schiefgelaufen.\n" +
                            "Dokument konnte nicht geladen werden."
            );
        }
    }
}
