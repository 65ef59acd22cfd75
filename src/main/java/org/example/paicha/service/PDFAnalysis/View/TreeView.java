/*
 * Builds a text outline of the tag tree: each structure tag, and each content MCID, is appended on
 * its own line indented two spaces per level. Levels come from levelMap keyed by the parent
 * dictionary, so an element whose parent is unknown sits at level 0. Print writes the outline to
 * standard output.
 */
package org.example.paicha.service.PDFAnalysis.View;

import java.util.HashMap;
import java.util.Map;

import org.apache.pdfbox.cos.COSDictionary;
import org.example.paicha.service.PDFAnalysis.Interfaces.IResettable;
import org.example.paicha.service.PDFAnalysis.Properties.Content.ContentData;
import org.example.paicha.service.PDFAnalysis.Properties.Content.IContentObserver;
import org.example.paicha.service.PDFAnalysis.Properties.Structure.IStructureObserver;
import org.example.paicha.service.PDFAnalysis.Properties.Structure.StructureData;

public class TreeView implements IStructureObserver, IContentObserver, IResettable {

    private Map<COSDictionary, Integer> levelMap = new HashMap<>();
    private StringBuilder preview = new StringBuilder();

    @Override
    public void Notify(StructureData data) {
        int level = CheckLevel(data.parentCOS);
        // Recording the element's own level lets its children find it as parent; e.g. a child of a
        // level-1 element is indented 4 spaces.
        levelMap.put(data.COS, level);

        String indent = " ".repeat(level * 2);
        preview.append(indent).append(data.tag).append("\n");
    }

    @Override
    public void Notify(ContentData data) {
        int level = CheckLevel(data.parentCOS);

        String indent = " ".repeat(level * 2);
        preview.append(indent).append(data.MCID).append("\n");
    }

    private int CheckLevel(COSDictionary parentCOS) {
        return levelMap.containsKey(parentCOS) ? levelMap.get(parentCOS) + 1 : 0;
    }

    public void Print() {
        System.out.print(preview.toString());
    }

    @Override
    public void Reset() {
        // The next document's tree is printed without the last one's.
        levelMap.clear();
        preview.setLength(0);
    }
}
