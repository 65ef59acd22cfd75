/*
 * Opens the program's window on the JavaFX thread for each test and drives it as a user would. It
 * drops files built with TaggedPdf on the load label, picks a value in a manual row and captures
 * standard output. Every call that touches the scene goes through fx, which runs the call on the
 * JavaFX thread and waits for its result. Test steps therefore run in order, with each handler
 * finished before the next assertion. Results, labels and preview cards are then read by id
 * lookups.
 */
package org.example.paicha;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableView;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.TransferMode;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

import com.sun.javafx.scene.input.DragboardHelper;
import com.sun.javafx.tk.Toolkit;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.example.paicha.UI.PDF_UA_Initializer;
import org.example.paicha.UI.UIApplication;
import org.example.paicha.service.PDFAnalysis.Interfaces.ICheckPoint;
import org.example.paicha.service.PDFAnalysis.View.TableView.TableRow;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the program's window as UIApplication does and drives it through its FXML handlers.
 */
class UITest {
    /**
     * Shared by every test in the class; file names are reused, and a later save overwrites the
     * earlier file.
     */
    @TempDir
    static Path dir;
    private Stage stage;
    private Scene scene;

    @BeforeAll
    static void startToolkit() {
        try {
            Platform.startup(() -> {});
        } catch (IllegalStateException alreadyStarted) {
            // another test class started it
        }
    }

    @BeforeEach
    void openWindow() throws Exception {
        // The stage is built on the JavaFX thread because UIApplication.start creates its nodes
        // there.
        stage = fx(() -> {
            Stage window = new Stage();
            new UIApplication().start(window);
            return window;
        });
        scene = stage.getScene();
    }

    /**
     * Runs call on the JavaFX thread and blocks until it finishes, rethrowing its exception
     * wrapped in an ExecutionException. It must not be called from the JavaFX thread itself,
     * because the task could never run, and get would fail with a TimeoutException after 60
     * seconds.
     */
    static <T> T fx(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        Platform.runLater(task);
        return task.get(60, TimeUnit.SECONDS);
    }

    @SuppressWarnings("unchecked")
    private TableView<TableRow> table() {
        // Looked up by the FXML id; the cast assumes the table holds TableRow items.
        return (TableView<TableRow>) scene.lookup("#TableRoot");
    }

    private String text(String id) {
        return ((Label) scene.lookup("#" + id)).getText();
    }

    private List<String> results() {
        // Results in table order, which the start test shows to be the order of GetCheckPoints.
        return table().getItems().stream().map(row -> row.getResult().get()).collect(Collectors.toList());
    }

    /** Drops the files on the load label, as a drag from a file manager ends. */
    private boolean drop(File... dropped) throws Exception {
        return fx(() -> {
            // A DRAG_DROPPED event needs a Dragboard that holds the files. It is made from the
            // toolkit's local clipboard through the internal DragboardHelper.
            Dragboard dragboard = DragboardHelper.createDragboard(Toolkit.getToolkit().createLocalClipboard());
            ClipboardContent files = new ClipboardContent();
            files.putFiles(List.of(dropped));
            dragboard.setContent(files);
            DragEvent event = new DragEvent(DragEvent.DRAG_DROPPED, dragboard, 0, 0, 0, 0, TransferMode.COPY, null, null, null);
            scene.lookup("#Label_LoadDocument").fireEvent(event);
            // False unless the handler marked the drop as completed: true for a PDF, false for the
            // text file in dragHighlightsLabelAndRefusesOtherFiles.
            return event.isDropCompleted();
        });
    }

    static File headingAndParagraph(String name) throws Exception {
        TaggedPdf pdf = new TaggedPdf();
        pdf.displayDocTitle(true);
        pdf.add(pdf.root, "H1", "Überschrift");
        // The P's texts go into one marked sequence with an artifact between them, while the H1
        // holds plain text.
        pdf.addAroundArtifact(pdf.root, "P", "Ein ", "Absatz");
        // a last page without marked content has no StructParents
        pdf.document.addPage(new PDPage());
        return pdf.save(dir.resolve(name).toFile());
    }

    @Test
    void startShowsOneEmptyRowPerCheckPoint() throws Exception {
        assertEquals("Paicha", stage.getTitle());
        // The scene size is compared exactly, in pixels.
        assertEquals(900, scene.getWidth());
        assertEquals(340, scene.getHeight());
        List<ICheckPoint> points = PDF_UA_Initializer.GetCheckPoints();
        assertEquals(points.stream().map(ICheckPoint::GetName).toList(),
                table().getItems().stream().map(row -> row.getDescription().get()).toList());
        // Before any document is loaded, every row shows Ø.
        assertTrue(results().stream().allMatch("Ø"::equals));
        assertEquals(List.of("Prüfpunkt", "Ergebnis"), table().getColumns().stream().map(c -> c.getText()).toList());
        assertTrue(((VBox) scene.lookup("#RootCardSlot")).getChildren().isEmpty());
    }

    @Test
    void droppedPdfShowsPathResultsAndPreviewCards() throws Exception {
        File file = headingAndParagraph("tagged.PDF");
        assertTrue(drop(file));

        assertEquals(file.getAbsolutePath(), text("Label_DocumentPath"));
        assertEquals("", text("Label_ErrorMessage"));
        List<String> results = results();
        assertEquals("✗", results.get(0)); // no XMP metadata
        assertTrue(results.contains("✓"));

        // The preview's root card slot, which stays empty until a document loads.
        VBox cards = (VBox) scene.lookup("#RootCardSlot");
        String shown = fx(() -> labels(cards));
        assertEquals("Document H1 Überschrift P Ein Absatz", shown);
    }

    @Test
    void previewShowsFigureAltAndTableGrid() throws Exception {
        TaggedPdf pdf = new TaggedPdf();
        pdf.add(pdf.root, "Figure", null).setAlternateDescription("Ein Bild");
        PDStructureElement table = pdf.add(pdf.root, "Table", null);
        for (String row : List.of("1", "2")) {
            PDStructureElement tr = pdf.add(table, "TR", null);
            pdf.add(tr, "TD", "A" + row);
            pdf.add(tr, "TD", "B" + row);
        }
        drop(pdf.save(dir.resolve("table.pdf").toFile()));

        VBox cards = (VBox) scene.lookup("#RootCardSlot");
        assertEquals("Document Figure Alt Ein Bild Table TR TD A1 TD B1 TR TD A2 TD B2", fx(() -> labels(cards)));
        // The first GridPane found in the preview, which here is the table's.
        GridPane grid = fx(() -> grid(cards));
        // each TR starts a grid row: its label in column 0, its cells after it
        assertEquals(List.of(1, 1, 1, 2, 2, 2), grid.getChildren().stream().map(GridPane::getRowIndex).toList());
    }

    private static GridPane grid(Node node) {
        // Depth-first in child order; returns the first GridPane or null when there is none.
        if (node instanceof GridPane grid) {
            return grid;
        }
        if (node instanceof Parent parent) {
            for (Node child : parent.getChildrenUnmodifiable()) {
                GridPane grid = grid(child);
                if (grid != null) {
                    return grid;
                }
            }
        }
        return null;
    }

    private static String labels(Node node) {
        // A Label's text is taken as it is, and its own children are not searched.
        if (node instanceof Label label) {
            return label.getText();
        }
        if (node instanceof Parent parent) {
            return parent.getChildrenUnmodifiable().stream().map(UITest::labels)
                    .filter(s -> !s.isEmpty()).collect(Collectors.joining(" "));
        }
        return "";
    }

    @Test
    void dragHighlightsLabelAndRefusesOtherFiles() throws Exception {
        Label label = (Label) scene.lookup("#Label_LoadDocument");
        String normal = label.getStyle();
        fx(() -> {
            // A null dragboard is enough for enter and exit, which only change the label's style.
            label.fireEvent(new DragEvent(DragEvent.DRAG_ENTERED, null, 0, 0, 0, 0, null, null, null, null));
            return null;
        });
        assertTrue(label.getStyle().contains("dotted"));
        fx(() -> {
            label.fireEvent(new DragEvent(DragEvent.DRAG_EXITED, null, 0, 0, 0, 0, null, null, null, null));
            return null;
        });
        // Leaving the label restores the exact style it had before the drag.
        assertEquals(normal, label.getStyle());

        File text = Files.writeString(dir.resolve("notes.txt"), "kein PDF").toFile();
        // A dropped non-PDF is refused and leaves the path label empty.
        assertFalse(drop(text));
        assertEquals("", text("Label_DocumentPath"));
    }

    static File untagged() throws Exception {
        File file = dir.resolve("untagged.pdf").toFile();
        // A one-page PDF with no structure tree; always written as untagged.pdf.
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(file);
        }
        return file;
    }

    @Test
    void documentThatCannotBeAnalysedShowsError() throws Exception {
        File file = untagged();
        // The path is still shown although the analysis fails.
        drop(file);
        assertEquals(file.getAbsolutePath(), text("Label_DocumentPath"));
        assertEquals("Etwas ist schiefgelaufen.\nDokument konnte nicht geladen werden.", text("Label_ErrorMessage"));
        Label error = (Label) scene.lookup("#Label_ErrorMessage");
        fx(() -> {
            // CSS and layout are applied on the JavaFX thread so the label's height reflects the
            // two-line message.
            scene.getRoot().applyCss();
            scene.getRoot().layout();
            return null;
        });
        // The label is as tall as it wants to be for its width, so the second line is not cut off.
        assertEquals(error.prefHeight(error.getWidth()), error.getHeight());
    }

    @Test
    void nextDocumentClearsTheLastOne() throws Exception {
        VBox cards = (VBox) scene.lookup("#RootCardSlot");
        File tagged = headingAndParagraph("first.pdf");
        drop(tagged);
        // The failed document must clear the cards of the one before it.
        drop(untagged());
        assertTrue(cards.getChildren().isEmpty());

        // The same file dropped a second time must clear the error and fill the preview again.
        drop(tagged);
        assertEquals("", text("Label_ErrorMessage"));
        assertEquals("Document H1 Überschrift P Ein Absatz", fx(() -> labels(cards)));
    }

    @Test
    @SuppressWarnings("unchecked")
    void manualRowKeepsTheChoice() throws Exception {
        TableView<TableRow> table = table();
        // The index of the first manual row, found on the JavaFX thread. If there is none, -1
        // makes the get below throw.
        int index = fx(() -> {
            for (int i = 0; i < table.getItems().size(); i++) {
                if (table.getItems().get(i).IsManual()) {
                    return i;
                }
            }
            return -1;
        });
        TableRow row = table.getItems().get(index);
        fx(() -> {
            // Scrolling and layout create the row's cells, so that its choice box exists to be
            // looked up.
            table.scrollTo(index);
            table.layout();
            for (Node node : table.lookupAll(".choice-box")) {
                TableCell<?, ?> cell = (TableCell<?, ?>) node.getParent();
                // Each choice box sits in a TableCell whose row item is compared by identity, so
                // only the chosen row is changed.
                if (cell.getTableRow().getItem() == row) {
                    ((ChoiceBox<String>) node).setValue("✓");
                }
            }
            return null;
        });
        // Choosing ✓ must reach the row's result property.
        assertEquals("✓", row.getResult().get());
    }

    @Test
    void structureTreeIsPrintedForEachDocument() throws Exception {
        // Loads a first document so the check below shows that only the second tree is printed.
        drop(headingAndParagraph("first.pdf"));
        TaggedPdf pdf = new TaggedPdf();
        pdf.add(pdf.add(pdf.root, "Sect", null), "P", "Text");
        File second = pdf.save(dir.resolve("second.pdf").toFile());

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Auto-flushing UTF-8 stream, so everything printed during the drop is in printed when it
        // returns.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            drop(second);
        } finally {
            // Restored in finally so a failing drop does not leave System.out redirected for other
            // tests.
            System.setOut(out);
        }
        // Two spaces of indent per level; the leaf "0" is the P's MCID, the first in a fresh
        // TaggedPdf.
        assertEquals("Document\n  Sect\n    P\n      0\n", printed.toString(StandardCharsets.UTF_8));
    }
}
