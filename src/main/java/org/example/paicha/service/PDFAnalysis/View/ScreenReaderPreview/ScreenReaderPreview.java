/*
 * Builds a nested JavaFX preview of the tag tree from structure and content notifications. Each
 * element becomes a card in the slot registered for its parent dictionary, or in the root slot
 * when that parent is unknown, so a child notified before its parent lands at the root. Content
 * becomes a wrapping label.
 */
package org.example.paicha.service.PDFAnalysis.View.ScreenReaderPreview;

import java.util.HashMap;
import java.util.Map;

import javafx.scene.control.Label;
import javafx.scene.layout.VBox;

import org.apache.pdfbox.cos.COSDictionary;
import org.example.paicha.service.PDFAnalysis.Interfaces.IResettable;
import org.example.paicha.service.PDFAnalysis.Properties.Content.ContentData;
import org.example.paicha.service.PDFAnalysis.Properties.Content.IContentObserver;
import org.example.paicha.service.PDFAnalysis.Properties.Structure.IStructureObserver;
import org.example.paicha.service.PDFAnalysis.Properties.Structure.StructureData;

public class ScreenReaderPreview implements IContentObserver, IStructureObserver, IResettable {
    /**
     * Maps an element's dictionary to the slot its children join; for a Table, the TableSlot.
     */
    private Map<COSDictionary, SlotBase> cardSlots = new HashMap<>();
    SlotBase rootSlot;
    public ScreenReaderPreview(VBox rootSlot) {
        this.rootSlot = new CardSlot(rootSlot);
    }

    @Override
    public void Notify(ContentData data) {
        SlotBase cardSlot = CheckSlot(data.parentCOS);

        String content = data.getText();
        AttachContent(cardSlot, content);
    }

    @Override
    public void Notify(StructureData data) {
        SlotBase cardSlot = CheckSlot(data.parentCOS);

        SlotBase childSlot = AttachStructureCard(cardSlot, data.tag);

        if (data.COS != null) {
            cardSlots.put(data.COS, childSlot);
        }

        // If figure, there is no guarantee that content will follow, so the alt content is put in the slot
        if ("Figure".equals(data.tag)) {
            // The Alt card is a sibling of the Figure card in the parent slot, not inside it.
            SlotBase altSlot = AttachStructureCard(cardSlot, "Alt");
            AttachContent(altSlot, data.alt);
        }
    }

    private SlotBase CheckSlot(COSDictionary parentCOS) {
        return cardSlots.containsKey(parentCOS) ? cardSlots.get(parentCOS) : rootSlot;
    }

    public void AttachContent(SlotBase cardSlot, String content) {
        Label MCID = new Label(content);
        MCID.setMaxWidth(Double.MAX_VALUE);
        MCID.setMinHeight(Double.NEGATIVE_INFINITY);
        MCID.setMaxHeight(Double.MAX_VALUE);
        MCID.setWrapText(true);
        cardSlot.Add(MCID);
    }

    public SlotBase AttachStructureCard(SlotBase cardSlot, String role) {
        SlotBase slot;
        // Table puts a TableSlot inside a titled card and returns the TableSlot, so rows and cells
        // go to the grid.
        if (role.equals("Table")) {
            CardSlot card = new CardSlot(role);
            SlotBase.Connect(cardSlot, card);
            TableSlot table = new TableSlot();
            SlotBase.Connect(card, table);
            slot = table;
        } else if (role.equals("TR") && cardSlot instanceof TableSlot tableSlot) {
            tableSlot.AddRow(role);
            slot = cardSlot;
        } else {
            CardSlot card = new CardSlot(role);
            SlotBase.Connect(cardSlot, card);
            slot = card;
        }
        return slot;
    }

    @Override
    public void Reset() {
        cardSlots.clear();
    }
}
