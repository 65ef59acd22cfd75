/*
 * Checks embedded Type1 fonts whose FontDescriptor CharSet is non-empty and fails when the font
 * program holds a glyph that the CharSet does not list. The flag is only ever set to true, so it
 * stays null until a failure and is reported through InvertedCondition until Reset.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_31;

import org.example.paicha.service.CheckPoints.CheckPointBase;
import org.example.paicha.service.PDFAnalysis.Properties.Font.FontData;
import org.example.paicha.service.PDFAnalysis.Properties.Font.IFontCheck;

public class Matterhorn_31_012 extends CheckPointBase implements IFontCheck {
    Boolean errorCondition = null;

    @Override
    public Boolean Validate(FontData data) {
        // Fonts that are not Type1, not embedded, or have an empty CharSet are skipped entirely.
        if(!Boolean.TRUE.equals(errorCondition) && data.type1Info != null && data.isEmbedded &&
            !data.FontDescriptorCharSet.isEmpty()) {
            // One missing glyph is enough to fail, so the loop stops at the first one. For
            // example, a program with a, b and c checked against a CharSet of a and b fails on c.
            for (var glyph : data.type1Info.Type1FontProgramCharSet) {
                if (!data.FontDescriptorCharSet.contains(glyph)) {
                    errorCondition = true;
                    break;
                }
            }
        }
        return InvertedCondition(errorCondition);
    }

    @Override
    public String GetName() {
        return "Matterhorn_31_012";
    }

    @Override
    public boolean IsManual() {
        return false;
    }

    @Override
    public void Reset() {
        super.Reset();
        // Cleared so the next document starts with no recorded failure.
        errorCondition = null;
    }
}
