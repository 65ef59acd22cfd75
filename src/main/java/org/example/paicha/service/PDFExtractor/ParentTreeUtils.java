/*
 * Builds the document's tag data: for each page whose parent-tree entry is an array, it extracts
 * the page's marked content and links each MCID to its parent structure element, keyed by MCID and
 * that element's dictionary. It also gathers those pages' fonts and returns everything with the
 * structure root, XMP metadata and viewer preferences as one TreeData. The document must have a
 * structure tree root with a parent tree, as both are dereferenced without checks.
 */
package org.example.paicha.service.PDFExtractor;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentCatalog;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDMetadata;
import org.apache.pdfbox.pdmodel.common.PDNumberTreeNode;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDParentTreeValue;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.interactive.viewerpreferences.PDViewerPreferences;
import org.example.paicha.service.PDFAnalysis.Document.TreeData;
import org.example.paicha.service.PDFAnalysis.Properties.Content.ContentData;

public class ParentTreeUtils {
    public static TreeData ExtractMCParentMap(PDDocument document) throws IOException {
        PDDocumentCatalog documentCatalog = document.getDocumentCatalog();
        PDStructureTreeRoot structureTreeRoot = documentCatalog.getStructureTreeRoot();
        PDNumberTreeNode parentTree = structureTreeRoot.getParentTree();

        // Shared by all pages; ExtractMC clears its state for each page.
        MCExtractor extractor = new MCExtractor();

        int pageCount = document.getNumberOfPages();
        Map<MCParentIdentifier, ContentData> MCParentMap = new HashMap<>();

        Map<FontIdentifier, PDFont> FontMap = new HashMap<>();

        for (int pageNumber = 0; pageNumber < pageCount; pageNumber++) {
            PDPage page = document.getPage(pageNumber);
            int structParents = page.getStructParents();

            // The cast fails if the entry is not a PDParentTreeValue. A page without StructParents
            // (-1) has no entry and is skipped.
            PDParentTreeValue parents = (PDParentTreeValue) parentTree.getValue(structParents);
            COSBase parentsBase = parents != null ? parents.getCOSObject() : null;

            COSArray COSParents = null;
            // The page's MCIDs index into this array to find each content's parent element.
            if(parentsBase instanceof COSArray) {
                COSParents = (COSArray) parentsBase;

                // Pages are passed 1-based to ContentData, while FontIdentifier below keeps the
                // 0-based index.
                List<ContentData> contentData = extractor.ExtractMC(page, pageNumber + 1);

                for (ContentData data : contentData) {
                    int MCID = data.MCID;
                    if (MCID == -1) {continue;}
                    // MCIDs past the end of the parent array are dropped without error.
                    if (MCID < COSParents.size()) {
                        COSBase parentBase = COSParents.getObject(MCID);
                        // Entries that are not dictionaries, such as null slots, get no map entry.
                        if (parentBase instanceof COSDictionary) {
                            MCParentIdentifier identifier = new MCParentIdentifier(MCID, (COSDictionary) parentBase);
                            MCParentMap.put(identifier, data);
                        }
                    }
                }
                PDResources resources = page.getResources();
                // Fonts are only collected for pages handled in this branch; a font name used on
                // two pages gives two keys.
                for(COSName fontName : resources.getFontNames()) {
                    PDFont font = resources.getFont(fontName);
                    FontIdentifier fontID = new FontIdentifier(pageNumber, fontName);
                    FontMap.put(fontID, font);
                }
            } else if (parentsBase instanceof COSDictionary) {
                COSParents = new COSArray();
                COSParents.add(parentsBase);
            }
        }
        // Catalog-level data is read once after the page loop; either value may be null when the
        // document lacks it.
        PDMetadata metaData = documentCatalog.getMetadata();
        PDViewerPreferences viewerPreferences = documentCatalog.getViewerPreferences();
        return  new TreeData(structureTreeRoot,MCParentMap,metaData, viewerPreferences,FontMap);
    }
}
