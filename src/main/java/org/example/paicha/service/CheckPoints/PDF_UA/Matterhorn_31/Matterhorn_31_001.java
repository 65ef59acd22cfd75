/*
 * Checks each Type0 font whose CMap is neither Identity-H nor Identity-V and fails when the CMap
 * registry string differs from the CIDFont registry string. The result is latched across all fonts
 * of a document and handed to InvertedCondition, until Reset clears it.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_31;

import org.example.paicha.service.CheckPoints.CheckPointBase;
import org.example.paicha.service.PDFAnalysis.Properties.Font.FontData;
import org.example.paicha.service.PDFAnalysis.Properties.Font.IFontCheck;
import org.example.paicha.service.PDFAnalysis.Properties.Font.Type0FontInfo;

public class Matterhorn_31_001 extends CheckPointBase implements IFontCheck {
    /**
     * Null until a non-Identity Type0 font is checked, and once true only Reset clears it.
     */
    private Boolean errorCondition = null;

    @Override
    public Boolean Validate(FontData data) {
        // Fonts without type0Info are ignored, so a document with no Type0 font leaves the flag
        // null.
        if (!Boolean.TRUE.equals(errorCondition) && data.type0Info != null) {
            Type0FontInfo info = data.type0Info;
            // Identity-H and Identity-V CMaps are exempt and leave the flag as it was.
            if(!info.isIdentityH() && !info.isIdentityV()) {
                errorCondition = !info.CMapRegistry.equals(info.CIDFontRegistry);
            }
        }
        return InvertedCondition(errorCondition);
    }

    @Override
    public String GetName() {
        return "Matterhorn_31_001";
    }

    @Override
    public boolean IsManual() {
        return false;
    }

    @Override
    public void Reset() {
        super.Reset();
        // Cleared so the next document's fonts start with no recorded result.
        errorCondition = null;
    }
}
