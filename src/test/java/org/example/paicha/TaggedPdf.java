package org.example.paicha;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSInteger;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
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
    public final PDDocument document = new PDDocument();
    public final PDPage page = new PDPage();
    public final PDStructureElement root;
    private final COSArray parents = new COSArray();
    private final PDPageContentStream content;
    private final PDFont font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);

    public TaggedPdf() throws IOException {
        document.addPage(page);
        PDStructureTreeRoot treeRoot = new PDStructureTreeRoot();
        document.getDocumentCatalog().setStructureTreeRoot(treeRoot);
        root = new PDStructureElement("Document", treeRoot);
        treeRoot.appendKid(root);

        page.setStructParents(0);
        COSDictionary parentTree = new COSDictionary();
        parentTree.setItem(COSName.NUMS, new COSArray(List.of(COSInteger.ZERO, parents)));
        treeRoot.getCOSObject().setItem(COSName.PARENT_TREE, parentTree);
        content = new PDPageContentStream(document, page);
    }

    /** Adds an element below parent; a non-null text becomes its marked content. */
    public PDStructureElement add(PDStructureElement parent, String tag, String text) throws IOException {
        PDStructureElement element = new PDStructureElement(tag, parent);
        parent.appendKid(element);
        if (text != null) {
            mark(element, font, text);
        }
        return element;
    }

    private void mark(PDStructureElement element, PDFont textFont, String text) throws IOException {
        int mcid = parents.size();
        COSDictionary properties = new COSDictionary();
        properties.setInt(COSName.MCID, mcid);
        content.beginMarkedContent(COSName.getPDFName(element.getStructureType()), PDPropertyList.create(properties));
        content.beginText();
        content.setFont(textFont, 12);
        content.newLineAtOffset(50, 750 - 15 * mcid);
        content.showText(text);
        content.endText();
        content.endMarkedContent();
        element.appendKid(mcid);
        parents.add(element);
    }

    public void displayDocTitle(boolean value) {
        PDViewerPreferences preferences = new PDViewerPreferences(new COSDictionary());
        preferences.setDisplayDocTitle(value);
        document.getDocumentCatalog().setViewerPreferences(preferences);
    }

    public File save(File file) throws IOException {
        content.close();
        document.save(file);
        return file;
    }
}
