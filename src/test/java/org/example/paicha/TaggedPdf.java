/*
 * Builds tagged one-page PDFs in memory for the check-point and UI tests. The constructor sets up
 * the structure tree root, a Document element, and a parent tree whose key 0 is the page's
 * StructParents. Each add call that has text writes a marked-content sequence to the page's
 * content stream, using the next MCID. It records the element at that index of the parent-tree
 * array, so MCIDs and array positions stay equal. The content stream stays open until reload or
 * save closes it, so every add must come before either of those.
 */
package org.example.paicha;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSInteger;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDMetadata;
import org.apache.pdfbox.pdmodel.common.PDStream;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.apache.pdfbox.pdmodel.documentinterchange.markedcontent.PDPropertyList;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.interactive.viewerpreferences.PDViewerPreferences;

/**
 * Builds a one-page tagged PDF for the tests: a "Document" root, structure elements whose text is
 * marked content with its MCID, and the parent tree that pairs each MCID with its element.
 */
public class TaggedPdf {
    /**
     * Public so that tests can add pages, fonts or descriptors directly.
     */
    public final PDDocument document = new PDDocument();
    public final PDPage page = new PDPage();
    public final PDStructureElement root;
    /**
     * The array under parent-tree key 0; index n holds the element that owns MCID n.
     */
    private final COSArray parents = new COSArray();
    private final PDPageContentStream content;
    private final PDFont font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
    /**
     * Created on first use by addWithoutUnicode and then reused.
     */
    private PDFont fontWithoutUnicode;

    public TaggedPdf() throws IOException {
        document.addPage(page);
        PDStructureTreeRoot treeRoot = new PDStructureTreeRoot();
        document.getDocumentCatalog().setStructureTreeRoot(treeRoot);
        root = new PDStructureElement("Document", treeRoot);
        treeRoot.appendKid(root);

        // Page key 0 matches the one NUMS pair below, so every MCID on this page is looked up in
        // parents.
        page.setStructParents(0);
        COSDictionary parentTree = new COSDictionary();
        parentTree.setItem(COSName.NUMS, new COSArray(List.of(COSInteger.ZERO, parents)));
        treeRoot.getCOSObject().setItem(COSName.PARENT_TREE, parentTree);
        // Opened last and kept open for every later mark call.
        content = new PDPageContentStream(document, page);
    }

    /** Adds an element below parent; a non-null text becomes its marked content. */
    public PDStructureElement add(PDStructureElement parent, String tag, String text) throws IOException {
        PDStructureElement element = new PDStructureElement(tag, parent);
        parent.appendKid(element);
        // With null text the element gets no marked content, only whatever children are added
        // below it.
        if (text != null) {
            mark(element, font, text);
        }
        return element;
    }

    /** Adds an element whose one glyph maps to no Unicode through its font's ToUnicode CMap. */
    public PDStructureElement addWithoutUnicode(PDStructureElement parent, String tag) throws IOException {
        if (fontWithoutUnicode == null) {
            // A new dictionary filled with the Helvetica font's entries, so the ToUnicode entry
            // set below stays off the shared text font.
            COSDictionary dict = new COSDictionary(font.getCOSObject());
            PDStream toUnicode = new PDStream(document);
            try (OutputStream out = toUnicode.createOutputStream()) {
                out.write(("begincmap 1 begincodespacerange <00> <FF> endcodespacerange "
                        + "1 beginbfchar <41> / endbfchar endcmap").getBytes(StandardCharsets.US_ASCII));
            }
            dict.setItem(COSName.TO_UNICODE, toUnicode);
            fontWithoutUnicode = new PDType1Font(dict);
        }
        // add is called with null text and the content marked afterwards, so the glyph is drawn
        // with this font instead of Helvetica.
        PDStructureElement element = add(parent, tag, null);
        mark(element, fontWithoutUnicode, "A");
        return element;
    }

    /** Adds an element whose marked content holds an empty artifact between its two texts. */
    public PDStructureElement addAroundArtifact(PDStructureElement parent, String tag, String before, String after) throws IOException {
        // The two texts become one marked-content sequence with one MCID, split by an artifact.
        PDStructureElement element = add(parent, tag, null);
        mark(element, font, before, after);
        return element;
    }

    /** Marks the texts as the element's content, with an empty artifact between each two. */
    private void mark(PDStructureElement element, PDFont textFont, String... texts) throws IOException {
        // The next free index of the parent-tree array, so MCIDs run 0, 1, 2 in the order of the
        // mark calls.
        int mcid = parents.size();
        COSDictionary properties = new COSDictionary();
        properties.setInt(COSName.MCID, mcid);
        // The tag of the marked content is the element's structure type, and its properties carry
        // the MCID.
        content.beginMarkedContent(COSName.getPDFName(element.getStructureType()), PDPropertyList.create(properties));
        content.beginText();
        content.setFont(textFont, 12);
        // Each marked sequence starts 15 units lower; for example, MCID 3 starts at y = 750 - 45 =
        // 705.
        content.newLineAtOffset(50, 750 - 15 * mcid);
        for (int i = 0; i < texts.length; i++) {
            if (i > 0) {
                // The empty artifact sequence is nested inside the element's marked content,
                // between two texts. For "Ein ", "Absatz" that gives Ein, artifact, Absatz.
                content.beginMarkedContent(COSName.ARTIFACT);
                content.endMarkedContent();
            }
            content.showText(texts[i]);
        }
        content.endText();
        content.endMarkedContent();
        // The element refers to the MCID, and the parent tree refers back to the element at the
        // same index.
        element.appendKid(mcid);
        parents.add(element);
    }

    /** XMP metadata with an optional dc:title and pdfuaid:part. */
    public void metadata(String title, String part) throws IOException {
        // A null title or part leaves out its XMP element entirely, while an empty string would
        // still write it.
        String xmp = "<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\">"
                + "<rdf:Description rdf:about=\"\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" "
                + "xmlns:pdfuaid=\"http://www.aiim.org/pdfua/ns/id/\">"
                + (title != null ? "<dc:title><rdf:Alt><rdf:li xml:lang=\"x-default\">" + title + "</rdf:li></rdf:Alt></dc:title>" : "")
                + (part != null ? "<pdfuaid:part>" + part + "</pdfuaid:part>" : "")
                + "</rdf:Description></rdf:RDF></x:xmpmeta>";
        PDMetadata metadata = new PDMetadata(document);
        metadata.importXMPMetadata(xmp.getBytes(StandardCharsets.UTF_8));
        document.getDocumentCatalog().setMetadata(metadata);
    }

    /**
     * Replaces the catalog's ViewerPreferences with a new dictionary that holds only
     * DisplayDocTitle.
     */
    public void displayDocTitle(boolean value) {
        PDViewerPreferences preferences = new PDViewerPreferences(new COSDictionary());
        preferences.setDisplayDocTitle(value);
        document.getDocumentCatalog().setViewerPreferences(preferences);
    }

    /** Puts a font into the page resources, where the analysis collects the page fonts. */
    public void addFont(PDFont pageFont) {
        page.getResources().add(pageFont);
    }

    /**
     * Saves to memory and parses the bytes again, so the checks see the document as it would load
     * from a file. The content stream is closed first so its operators reach the page.
     */
    public PDDocument reload() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        content.close();
        document.save(bytes);
        return Loader.loadPDF(bytes.toByteArray());
    }

    /**
     * Closes the content stream like reload does and writes the file that UITest drops on the
     * window.
     */
    public File save(File file) throws IOException {
        content.close();
        document.save(file);
        return file;
    }
}
