/*
 * Checks each Type0 font whose CMap is neither Identity-H nor Identity-V and fails when the CMap
 * ordering string differs from the CIDFont ordering string. The flag latches across the fonts of a
 * document, is reported through InvertedCondition, and is cleared by Reset.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_31;

import org.example.paicha.service.CheckPoints.CheckPointBase;
import org.example.paicha.service.PDFAnalysis.Properties.Font.FontData;
import org.example.paicha.service.PDFAnalysis.Properties.Font.IFontCheck;
import org.example.paicha.service.PDFAnalysis.Properties.Font.Type0FontInfo;

public class Matterhorn_31_002 extends CheckPointBase implements IFontCheck {
    Boolean errorCondition = null;

    @Override
    public Boolean Validate(FontData data) {
        // Fonts without type0Info are skipped, and after a failure no later font can reset the
        // flag to false.
        if(!Boolean.TRUE.equals(errorCondition) && data.type0Info != null) {
            Type0FontInfo info = data.type0Info;
            // Identity-H and Identity-V encodings are not compared, so for them the flag keeps its
            // earlier value.
            if(!info.isIdentityH() && !info.isIdentityV()) {
                errorCondition = !info.CMapOrdering.equals(info.CIDFontOrdering);
            }
        }
        return InvertedCondition(errorCondition);
    }

    @Override
    public String GetName() {
        return "Matterhorn_31_002";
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
