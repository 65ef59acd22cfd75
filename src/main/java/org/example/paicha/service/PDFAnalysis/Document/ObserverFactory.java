/*
 * Extracts one PDF document's metadata, viewer preferences, structure tree, marked content and
 * fonts, and pushes each item to the observers registered for that kind of data. RegisterDocument
 * must run before ProcessDocument, because it stores the TreeData snapshot that ProcessDocument
 * reads without a null check. If a document was already registered, it first resets every
 * registered IResettable. ProcessDocument builds one value object per item and calls the matching
 * observers synchronously, in the order its javadoc gives. Register files a single object under
 * every observer interface it implements, so one checker can receive several kinds of data.
 */
package org.example.paicha.service.PDFAnalysis.Document;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDMetadata;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.interactive.viewerpreferences.PDViewerPreferences;
import org.apache.xmpbox.XMPMetadata;
import org.apache.xmpbox.schema.DublinCoreSchema;
import org.apache.xmpbox.schema.XMPSchema;
import org.apache.xmpbox.type.BadFieldValueException;
import org.apache.xmpbox.type.TextType;
import org.apache.xmpbox.xml.DomXmpParser;
import org.apache.xmpbox.xml.XmpParsingException;
import org.example.paicha.service.PDFAnalysis.Interfaces.IResettable;
import org.example.paicha.service.PDFAnalysis.Properties.Content.ContentData;
import org.example.paicha.service.PDFAnalysis.Properties.Content.IContentObserver;
import org.example.paicha.service.PDFAnalysis.Properties.Font.FontData;
import org.example.paicha.service.PDFAnalysis.Properties.Font.IFontObserver;
import org.example.paicha.service.PDFAnalysis.Properties.MetaData.IMetaDataObserver;
import org.example.paicha.service.PDFAnalysis.Properties.MetaData.MetaData;
import org.example.paicha.service.PDFAnalysis.Properties.Structure.IStructureObserver;
import org.example.paicha.service.PDFAnalysis.Properties.Structure.StructureData;
import org.example.paicha.service.PDFAnalysis.Properties.ViewerPreferences.IViewerPreferencesObserver;
import org.example.paicha.service.PDFAnalysis.Properties.ViewerPreferences.ViewerPreferencesData;
import org.example.paicha.service.PDFExtractor.FontIdentifier;
import org.example.paicha.service.PDFExtractor.MCParentIdentifier;
import org.example.paicha.service.PDFExtractor.ParentTreeUtils;

public class ObserverFactory implements IResettable {
    /**
     * The observer sets are HashSets, so registering the same object twice has no effect, and the
     * order in which observers are notified is unspecified.
     */
    private Set<IStructureObserver> structureObservers = new HashSet<>();
    private Set<IContentObserver> contentObservers = new HashSet<>();
    private Set<IMetaDataObserver> metaDataObservers = new HashSet<>();
    private Set<IViewerPreferencesObserver> viewerPreferencesObservers = new HashSet<>();
    private Set<IFontObserver> fontObservers = new HashSet<>();
    /**
     * These objects are cleared by Reset; the factory's own snapshot and observer sets are not
     * part of this set.
     */
    private Set<IResettable> resettables = new HashSet<>();
    /**
     * Snapshot of the current document, null until RegisterDocument has run at least once.
     */
    TreeData treeData;

    public ObserverFactory() {
    }

    public void RegisterDocument(PDDocument document) throws IOException {
        // A non-null snapshot means an earlier document was loaded, so per-document state is
        // cleared before the new one is extracted; the first registration skips this.
        if (treeData != null) {
            Reset();
        }
        treeData = ParentTreeUtils.ExtractMCParentMap(document);
    }

    /**
     * Order is fixed: metadata, then viewer preferences, then a depth-first walk of the structure
     * tree starting from the root with no parent dictionary, then the page fonts.
     */
    public void ProcessDocument() throws IOException, XmpParsingException, BadFieldValueException {
        CheckMetaData(treeData.metaData);
        CheckViewerPreferences(treeData.viewerPreferences);
        CheckStructureTreeNode(treeData.structureTreeRoot, null);
        CheckFonts(treeData.FontMap);
    }

    /**
     * When the document has no XMP stream, observers are still called, with null, so they can
     * report that metadata is absent rather than never hearing about it.
     */
    private void CheckMetaData(PDMetadata metaData) throws IOException, XmpParsingException, BadFieldValueException {
        MetaData metaDataInfo = null;
        if (metaData != null) {
            InputStream xmlStream = metaData.createInputStream();
            DomXmpParser parser = new DomXmpParser();
            // Non-strict parsing lets the parser accept schemas and properties it does not know,
            // such as the PDF/UA identification schema, instead of failing on them.
            parser.setStrictParsing(false);
            XMPMetadata xmp;
            // The stream is closed even if parsing throws; parse errors propagate to the caller as
            // XmpParsingException.
            try (xmlStream) {
                xmp = parser.parse(xmlStream);
            }
            String dcTitle = null;
            DublinCoreSchema dc = xmp.getDublinCoreSchema();
            if (dc != null) {
                dcTitle = dc.getTitle();
            }
            // Either value stays null when its schema or property is missing; MetaData is still
            // built with those nulls rather than skipped.
            String pdfuaId = null;
            XMPSchema pdfUASchema = xmp.getSchema("pdfuaid", "http://www.aiim.org/pdfua/ns/id/");
            if (pdfUASchema != null) {
                // The part value is read as text and passed on unparsed, for example "1" for a
                // file declaring PDF/UA-1.
                TextType part = (TextType)  pdfUASchema.getProperty("part");
                if (part != null) {
                    pdfuaId = part.getStringValue();
                }
            }
            metaDataInfo = new MetaData(dcTitle, pdfuaId);
        }
        NotifyMetaDataObservers(metaDataInfo);
    }

    private void CheckViewerPreferences(PDViewerPreferences viewerPreferences) {
        // Null when the key or the whole dictionary is absent, rather than the library default, so
        // observers can tell an unset entry from an explicit false.
        Boolean displayDocTitle = viewerPreferences != null && viewerPreferences.getCOSObject().containsKey(COSName.DISPLAY_DOC_TITLE) ? viewerPreferences.displayDocTitle(): null;
        ViewerPreferencesData data = new ViewerPreferencesData(displayDocTitle);
        NotifyViewerPreferencesObservers(data);
    }

    /**
     * Each map value yields its own notification and the key is not passed on, so one font object
     * stored under two keys is reported twice.
     */
    private void CheckFonts(Map<FontIdentifier, PDFont> FontMap) {
        for (PDFont font : FontMap.values()) {
            FontData data = new FontData(font);
            NotifyFontObservers(data);
        }
    }

    /**
     * Recursive depth-first walk in which parentCOS is the dictionary of the nearest enclosing
     * structure element, or null directly under the root. The element test must come before the
     * node test because every PDStructureElement is also a PDStructureNode; if they were swapped,
     * elements would be walked but never reported. Each element is reported before its kids, so
     * observers see parents first.
     */
    private void CheckStructureTreeNode(Object element, COSDictionary parentCOS) {
        // parent will be element
        if (element instanceof PDStructureElement structureElement) {
            String tag = structureElement.getStructureType();
            String alt = structureElement.getAlternateDescription();
            String actual = structureElement.getActualText();
            String id = structureElement.getElementIdentifier();
            COSDictionary COS = structureElement.getCOSObject();
            StructureData data = new StructureData(tag, alt, actual, id, COS, parentCOS);
            NotifyStructureObservers(data);
            List<Object> kids = structureElement.getKids();
            for (int i = 0; i < kids.size(); i++) {
                Object kid = kids.get(i);
                CheckStructureTreeNode(kid, COS);
            }
        } else if (element instanceof PDStructureNode structureNode) {
            // The root is not reported itself and passes a null parent to its kids.
            List<Object> kids = structureNode.getKids();
            for (int i = 0; i < kids.size(); i++) {
                Object kid = kids.get(i);
                CheckStructureTreeNode(kid, null);
            }
        }
        // parent will be treated as the parent Dictionary
        else if (element instanceof Integer mcid) {
            MCParentIdentifier identifier = new MCParentIdentifier(mcid, parentCOS);
            ContentData data = treeData.MCParentMap.get(identifier);
            if (data != null){
                // The shared map entry is changed in place, so the parent also becomes visible
                // through the map; ids with no entry are skipped without notifying anyone.
                data.parentCOS = parentCOS;
                NotifyContentObservers(data);
            }
        }
    }
    private void NotifyStructureObservers(StructureData data) {
        for (IStructureObserver observer : structureObservers) {
            observer.Notify(data);
        }
    }

    private void NotifyContentObservers(ContentData data) {
        for (IContentObserver observer : contentObservers) {
            observer.Notify(data);
        }
    }

    private void NotifyMetaDataObservers(MetaData data) {
        for (IMetaDataObserver observer : metaDataObservers) {
            observer.Notify(data);
        }
    }

    private void NotifyViewerPreferencesObservers(ViewerPreferencesData data) {
        for (IViewerPreferencesObserver observer : viewerPreferencesObservers) {
            observer.Notify(data);
        }
    }

    private void NotifyFontObservers(FontData data) {
        for (IFontObserver observer : fontObservers) {
            observer.Notify(data);
        }
    }

    /**
     * Only registered resettables are cleared; observer registrations and the snapshot remain, so
     * the same checks can run again on the next registered document.
     */
    public void Reset() {
        for (IResettable resettable : resettables) {
            resettable.Reset();
        }
    }

    /**
     * The tests are not exclusive: an object that implements several interfaces joins every
     * matching set, and one that implements none is ignored without error.
     */
    public void Register(Object object) {
        if (object instanceof IContentObserver) {
            contentObservers.add((IContentObserver) object);
        }
        if (object instanceof IStructureObserver) {
            structureObservers.add((IStructureObserver) object);
        }
        if (object instanceof IMetaDataObserver) {
            metaDataObservers.add((IMetaDataObserver) object);
        }
        if (object instanceof IViewerPreferencesObserver) {
            viewerPreferencesObservers.add((IViewerPreferencesObserver) object);
        }
        if (object instanceof IFontObserver) {
            fontObservers.add((IFontObserver) object);
        }
        if (object instanceof IResettable) {
            resettables.add((IResettable) object);
        }
    }
}
