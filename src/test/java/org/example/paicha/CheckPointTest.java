/*
 * Tests the check points of PDF_UA_Initializer against small tagged PDFs built with TaggedPdf. The
 * constructor registers every point with one ObserverFactory and attaches a TableRow to each as
 * its observer. A test then reloads each document, has the factory process it, and compares the
 * named rows' results (✓, ✗ or Ø) with an expected string. JUnit makes a new instance for each
 * test method, so factory and rows start fresh per method. Within one method they carry over from
 * document to document, so assertRows resets the factory before each one.
 */
package org.example.paicha;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDFontDescriptor;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.example.paicha.UI.PDF_UA_Initializer;
import org.example.paicha.service.PDFAnalysis.Document.ObserverFactory;
import org.example.paicha.service.PDFAnalysis.Interfaces.ICheckPoint;
import org.example.paicha.service.PDFAnalysis.View.TableView.TableRow;
import org.junit.jupiter.api.Test;

/**
 * Runs PDFs through ObserverFactory with the check points of PDF_UA_Initializer, each observed by
 * its table row, as UIController joins them.
 */
class CheckPointTest {
    /** Type 1 font program from Debian's fonts-urw-base35, which .ci/run installs. */
    static final String TYPE1_PROGRAM = "/usr/share/fonts/X11/Type1/NimbusSans-Regular.pfb";

    private final ObserverFactory factory = new ObserverFactory();
    /**
     * Keyed by the point's simple class name with "Matterhorn_" removed, which is the form the
     * expected strings use; insertion order follows GetCheckPoints.
     */
    private final Map<String, TableRow> rows = new LinkedHashMap<>();

    CheckPointTest() {
        // The row is both what the results are read from and the point's observer, so a point that
        // reports nothing leaves its row at the value TableRow was built with.
        for (ICheckPoint point : PDF_UA_Initializer.GetCheckPoints()) {
            factory.Register(point);
            TableRow row = new TableRow(point.GetName(), point.IsManual());
            point.AddObserver(row);
            rows.put(point.getClass().getSimpleName().replace("Matterhorn_", ""), row);
        }
    }

    /** Loads the document as UIController does and checks the rows named in expected. */
    private void assertRows(String expected, TaggedPdf pdf) throws Exception {
        // Without this, points that collect state over a document would mix this document with the
        // one before it; nextDocumentShowsNoResultOfTheLast checks exactly that.
        factory.Reset();
        assertRowsWithoutReset(expected, pdf);
    }

    /** Loads the document with ObserverFactory alone, which resets only before a second document. */
    private void assertRowsWithoutReset(String expected, TaggedPdf pdf) throws Exception {
        // The document is closed once processing ends, so every result must already have reached
        // the rows by then.
        try (PDDocument document = pdf.reload()) {
            factory.RegisterDocument(document);
            factory.ProcessDocument();
        }
        // Builds the actual string from the expected keys, so that one assertEquals reports every
        // wrong row at once. For example, "06_001=✓ 06_002=✗" becomes "06_001=" plus that row's
        // result, and so on. A key with no row throws a NullPointerException.
        String actual = Arrays.stream(expected.split(" "))
                .map(entry -> entry.split("=")[0])
                .map(point -> point + "=" + rows.get(point).getResult().get())
                .collect(Collectors.joining(" "));
        assertEquals(expected, actual);
    }

    @Test
    void metadata() throws Exception {
        TaggedPdf complete = new TaggedPdf();
        // Title and part both present: all three metadata points pass.
        complete.metadata("Bericht", "1");
        assertRows("06_001=✓ 06_002=✓ 06_003=✓", complete);

        TaggedPdf bare = new TaggedPdf();
        // Metadata without title or part: 06_001 passes, while 06_002 and 06_003 fail. With no
        // metadata at all, even 06_001 fails.
        bare.metadata(null, null);
        assertRows("06_001=✓ 06_002=✗ 06_003=✗", bare);

        assertRows("06_001=✗ 06_002=✗ 06_003=✗", new TaggedPdf());
    }

    @Test
    void firstDocumentMeetsThePointsAsAfterReset() throws Exception {
        // The factory is never reset here, so a fresh factory must give the same result as one
        // that has been reset: 14_007 stays Ø when there are no headings.
        assertRowsWithoutReset("14_007=Ø", new TaggedPdf());
    }

    @Test
    void viewerPreferences() throws Exception {
        TaggedPdf none = new TaggedPdf();
        none.add(none.root, "H1", "Titel");
        // the structure is still checked after a document without ViewerPreferences
        assertRows("07_001=✗ 07_002=✓ 14_002=✓", none);

        TaggedPdf hidden = new TaggedPdf();
        // ViewerPreferences with DisplayDocTitle false pass 07_001 but fail 07_002. True passes
        // both.
        hidden.displayDocTitle(false);
        assertRows("07_001=✓ 07_002=✗", hidden);

        TaggedPdf shown = new TaggedPdf();
        shown.displayDocTitle(true);
        assertRows("07_001=✓ 07_002=✓", shown);
    }

    @Test
    void headings() throws Exception {
        TaggedPdf noHeadings = new TaggedPdf();
        noHeadings.add(noHeadings.root, "P", "Text");
        // A structure holding only a P leaves every heading point at Ø.
        assertRows("14_002=Ø 14_003=Ø 14_006=Ø 14_007=Ø", noHeadings);

        TaggedPdf skipped = new TaggedPdf();
        // H1 followed by H3 skips a level, which fails only 14_003.
        skipped.add(skipped.root, "H1", "Eins");
        skipped.add(skipped.root, "H3", "Drei");
        assertRows("14_002=✓ 14_003=✗ 14_006=✓ 14_007=✓", skipped);

        TaggedPdf firstNotH1 = new TaggedPdf();
        // The first heading is H2, which fails 14_002 even though an H1 follows it.
        firstNotH1.add(firstNotH1.root, "H2", "Zwei");
        firstNotH1.add(firstNotH1.root, "H1", "Eins");
        assertRows("14_002=✗ 14_003=✓", firstNotH1);

        TaggedPdf twoInSection = new TaggedPdf();
        // Two numbered headings inside one Sect fail 14_006.
        PDStructureElement section = twoInSection.add(twoInSection.root, "Sect", null);
        twoInSection.add(section, "H1", "Eins");
        twoInSection.add(section, "H2", "Zwei");
        assertRows("14_006=✗", twoInSection);

        TaggedPdf mixed = new TaggedPdf();
        mixed.add(mixed.root, "H1", "Eins");
        // Mixing the unnumbered H with a numbered H1 fails 14_007.
        mixed.add(mixed.root, "H", "Ohne Nummer");
        assertRows("14_007=✗", mixed);
    }

    @Test
    void figuresFormulasNotesAndUnicode() throws Exception {
        // Puts several gaps into one document (a Figure with no description, Formulas without one,
        // a glyph without Unicode, a Note with an empty identifier), so all five points fail
        // together.
        TaggedPdf missing = new TaggedPdf();
        missing.add(missing.root, "Figure", null);
        missing.add(missing.root, "Formula", "x");
        // This Formula has no text of its own. Its only content is a child Span whose glyph has no
        // Unicode mapping.
        missing.addWithoutUnicode(missing.add(missing.root, "Formula", null), "Span");
        missing.addWithoutUnicode(missing.root, "Formula").setAlternateDescription("x hoch zwei");
        missing.add(missing.root, "Note", "1").setElementIdentifier("");
        assertRows("10_001=✗ 13_004=✗ 17_002=✗ 17_003=✗ 19_003=✗", missing);

        TaggedPdf described = new TaggedPdf();
        // The second Figure has only Alt, while this one has both Alt and ActualText. Both must
        // pass 13_004.
        PDStructureElement figure = described.add(described.root, "Figure", null);
        figure.setAlternateDescription("Ein Bild");
        figure.setActualText("Bild");
        described.add(described.root, "Figure", null).setAlternateDescription("Nur Alternativtext");
        described.add(described.root, "Formula", "x²").setAlternateDescription("x hoch zwei");
        described.add(described.root, "Note", "1").setElementIdentifier("n1");
        described.add(described.root, "Note", "2").setElementIdentifier("n2");
        assertRows("10_001=✓ 13_004=✓ 17_002=✓ 17_003=✓ 19_003=✓ 19_004=✓", described);

        TaggedPdf repeated = new TaggedPdf();
        // Two Notes that share the identifier n1 pass 19_003 but fail 19_004, which compares
        // identifiers across Notes.
        repeated.add(repeated.root, "Note", "1").setElementIdentifier("n1");
        repeated.add(repeated.root, "Note", "2").setElementIdentifier("n1");
        assertRows("19_003=✓ 19_004=✗", repeated);
    }

    /** A Type0 font with the given CMap (90ms-RKSJ-H is Adobe-Japan1-2) and CIDSystemInfo. */
    private static PDType0Font type0(String encoding, String registry, String ordering, int supplement) throws IOException {
        // Builds the Type0 and CIDFontType2 dictionaries by hand with no font program, so only the
        // encoding name and CIDSystemInfo vary between calls.
        COSDictionary systemInfo = new COSDictionary();
        systemInfo.setString(COSName.REGISTRY, registry);
        systemInfo.setString(COSName.ORDERING, ordering);
        systemInfo.setInt(COSName.SUPPLEMENT, supplement);
        COSDictionary cidFont = new COSDictionary();
        cidFont.setItem(COSName.TYPE, COSName.FONT);
        cidFont.setItem(COSName.SUBTYPE, COSName.CID_FONT_TYPE2);
        cidFont.setName(COSName.BASE_FONT, "MSGothic");
        cidFont.setItem(COSName.CIDSYSTEMINFO, systemInfo);
        COSDictionary font = new COSDictionary();
        font.setItem(COSName.TYPE, COSName.FONT);
        font.setItem(COSName.SUBTYPE, COSName.TYPE0);
        font.setName(COSName.BASE_FONT, "MSGothic");
        font.setName(COSName.ENCODING, encoding);
        font.setItem(COSName.DESCENDANT_FONTS, new COSArray(List.of(cidFont)));
        return new PDType0Font(font);
    }

    private static TaggedPdf withFont(PDFont font) throws IOException {
        // A document whose only content besides the root is the font in the page resources.
        TaggedPdf pdf = new TaggedPdf();
        pdf.addFont(font);
        return pdf;
    }

    @Test
    void type0Fonts() throws Exception {
        // Each of the next three lines changes exactly one of registry, ordering and supplement
        // (supplement 1 is lower than 2), and only the matching point fails. With Identity-H all
        // three are Ø.
        assertRows("31_001=✓ 31_002=✓ 31_003=✓", withFont(type0("90ms-RKSJ-H", "Adobe", "Japan1", 2)));
        assertRows("31_001=✗ 31_002=✓ 31_003=✓", withFont(type0("90ms-RKSJ-H", "Other", "Japan1", 2)));
        assertRows("31_001=✓ 31_002=✗ 31_003=✓", withFont(type0("90ms-RKSJ-H", "Adobe", "Korea1", 2)));
        assertRows("31_001=✓ 31_002=✓ 31_003=✗", withFont(type0("90ms-RKSJ-H", "Adobe", "Japan1", 1)));
        assertRows("31_001=Ø 31_002=Ø 31_003=Ø", withFont(type0("Identity-H", "Other", "Korea1", 0)));
    }

    /** An embedded Type 1 font whose FontDescriptor CharSet is built from the given glyphs. */
    private static void addType1(TaggedPdf pdf, String... glyphs) throws IOException {
        // The program must exist at TYPE1_PROGRAM, or FileInputStream throws
        // FileNotFoundException. The stream is closed once the font has been built from it.
        try (InputStream program = new FileInputStream(TYPE1_PROGRAM)) {
            PDType1Font font = new PDType1Font(pdf.document, program);
            // With no glyphs given, every glyph of the CharStrings dictionary is listed, so the
            // CharSet describes the whole program.
            List<String> names = glyphs.length > 0 ? List.of(glyphs)
                    : List.copyOf(font.getType1Font().getCharStringsDict().keySet());
            // The CharSet string joins the names with slashes; for example, "A", "B" gives "/A/B".
            new PDFontDescriptor(font.getCOSObject().getCOSDictionary(COSName.FONT_DESC))
                    .setCharacterSet("/" + String.join("/", names));
            pdf.addFont(font);
        }
    }

    @Test
    void type1FontCharSet() throws Exception {
        TaggedPdf complete = new TaggedPdf();
        // A CharSet that lists every glyph leaves both points at Ø. A subset fails 31_012, and a
        // name that is not in the program ("keinGlyph") fails 31_013.
        addType1(complete);
        assertRows("31_012=Ø 31_013=Ø", complete);

        TaggedPdf subset = new TaggedPdf();
        addType1(subset, "A", "B");
        assertRows("31_012=✗ 31_013=Ø", subset);

        TaggedPdf unknownGlyph = new TaggedPdf();
        addType1(unknownGlyph, "A", "keinGlyph");
        assertRows("31_013=✗", unknownGlyph);
    }

    @Test
    void nextDocumentShowsNoResultOfTheLast() throws Exception {
        // Makes one document fail ten points at once, so the second document can show that each of
        // those rows has been reset.
        TaggedPdf first = new TaggedPdf();
        first.add(first.root, "Figure", null);
        first.add(first.root, "Formula", "x");
        first.addWithoutUnicode(first.root, "P");
        first.add(first.root, "Note", "1").setElementIdentifier("n1");
        first.add(first.root, "Note", "2").setElementIdentifier("n1");
        first.add(first.root, "Note", "3");
        first.addFont(type0("90ms-RKSJ-H", "Other", "Korea1", 0));
        addType1(first, "A", "keinGlyph");
        assertRows("10_001=✗ 13_004=✗ 17_002=✗ 19_003=✗ 19_004=✗ 31_001=✗ 31_002=✗ 31_003=✗ 31_012=✗ 31_013=✗", first);

        // its paragraph and font are checked again by every point, and none may answer from the last
        TaggedPdf second = new TaggedPdf();
        second.add(second.root, "P", "Text");
        second.add(second.root, "Note", "1").setElementIdentifier("n1");
        assertRows("10_001=✓ 13_004=Ø 17_002=Ø 17_003=Ø 19_003=✓ 19_004=✓ 31_001=Ø 31_002=Ø 31_003=Ø 31_012=Ø 31_013=Ø",
                second);
    }
}
