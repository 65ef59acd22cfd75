/*
 * Holds what ObserverFactory reads from one document: the structure tree root, marked-content data
 * keyed by id and parent, the XMP metadata stream, the viewer preferences and the fonts found. Its
 * fields are public and mutable, and the constructor stores the references as given.
 */
package org.example.paicha.service.PDFAnalysis.Document;

import java.util.Map;

import org.apache.pdfbox.pdmodel.common.PDMetadata;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.interactive.viewerpreferences.PDViewerPreferences;
import org.example.paicha.service.PDFAnalysis.Properties.Content.ContentData;
import org.example.paicha.service.PDFExtractor.FontIdentifier;
import org.example.paicha.service.PDFExtractor.MCParentIdentifier;

public class TreeData {
    public PDStructureTreeRoot structureTreeRoot;
    /**
     * During the structure walk, ObserverFactory writes parentCOS into these values in place.
     */
    public Map<MCParentIdentifier, ContentData> MCParentMap;
    public PDMetadata metaData;
    public PDViewerPreferences viewerPreferences;
    public Map<FontIdentifier, PDFont> FontMap;

    public TreeData(PDStructureTreeRoot structureTreeRoot, Map<MCParentIdentifier, ContentData> MCParentMap, PDMetadata metaData, PDViewerPreferences viewerPreferences, Map<FontIdentifier, PDFont> FontMap) {
        this.structureTreeRoot = structureTreeRoot;
        this.MCParentMap = MCParentMap;
        this.metaData = metaData;
        this.viewerPreferences = viewerPreferences;
        this.FontMap = FontMap;
    }
}
