/*
 * Collects the glyphs of one marked-content sequence on one page, building its text as each
 * position arrives and flagging it when any glyph has no Unicode mapping.
 */
package org.example.paicha.service.PDFAnalysis.Properties.Content;

import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.text.TextPosition;
import org.example.paicha.service.Utils;

public class ContentData {
    public int MCID;
    public int page;
    /**
     * The constructor does not set this; the structure walk fills it in when it reaches this
     * content from a structure element, and until then it stays null.
     */
    public COSDictionary parentCOS = null;

    private List<TextPosition> textPositions = new ArrayList<>();
    private String text = "";
    private boolean unicodeMissing = false;

    public ContentData(int MCID, int page) {
        this.MCID = MCID;
        this.page = page;
    }

    public void addTextPosition(TextPosition textPosition) {
        textPositions.add(textPosition);
        String unicode = textPosition.getUnicode();
        // A glyph that Utils.IsEmpty rejects is still kept in the position list but adds nothing
        // to the text; for example, A, an unmapped glyph, then B gives "AB" with the flag set, and
        // the flag never clears.
        boolean isMissing = Utils.IsEmpty(unicode);
        if (!isMissing) {
            text += unicode;
        } else {
            unicodeMissing = true;
        }
    }

    public String getText() {
        return text;
    }

    public boolean isUnicodeMissing() {
        return unicodeMissing;
    }
}
