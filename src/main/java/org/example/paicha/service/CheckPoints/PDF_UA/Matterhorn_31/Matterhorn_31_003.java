/*
 * Checks each Type0 font whose CMap is neither Identity-H nor Identity-V and fails when the
 * CIDFont supplement number is lower than the CMap supplement number. The result latches per
 * document, goes through InvertedCondition, and is cleared by Reset.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_31;

import org.example.paicha.service.CheckPoints.CheckPointBase;
import org.example.paicha.service.PDFAnalysis.Properties.Font.FontData;
import org.example.paicha.service.PDFAnalysis.Properties.Font.IFontCheck;
import org.example.paicha.service.PDFAnalysis.Properties.Font.Type0FontInfo;

public class Matterhorn_31_003 extends CheckPointBase implements IFontCheck {
    Boolean errorCondition = null;

    @Override
    public Boolean Validate(FontData data) {
        // Once the flag is true, later fonts are skipped, so a failure cannot be undone before
        // Reset.
        if(!Boolean.TRUE.equals(errorCondition) && data.type0Info != null) {
            Type0FontInfo info = data.type0Info;
            if(!info.isIdentityH() && !info.isIdentityV()) {
                // Equal or higher passes. With a CMap supplement of 2, a CIDFont supplement of 1
                // gives true (failure), while 2 or 3 gives false.
                errorCondition = info.CIDFontSupplement < info.CMapSupplement;
            }
        }
        return InvertedCondition(errorCondition);
    }

    @Override
    public String GetName() {
        return "Matterhorn_31_003";
    }

    @Override
    public boolean IsManual() {
        return false;
    }

    @Override
    public void Reset() {
        super.Reset();
        // Cleared so the next document starts with no recorded result.
        errorCondition = null;
    }
}
