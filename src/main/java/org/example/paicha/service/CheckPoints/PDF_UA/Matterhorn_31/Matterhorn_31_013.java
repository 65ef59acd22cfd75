/*
 * Checks embedded Type1 fonts with a non-empty FontDescriptor CharSet, looking the other way from
 * Matterhorn_31_012: it walks the CharSet and looks up each name in the font program's glyph set.
 * Any miss latches a failure until Reset. Because nothing sets the flag to false, a document whose
 * fonts all pass leaves it null, and that null is what goes to InvertedCondition.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_31;

import org.example.paicha.service.CheckPoints.CheckPointBase;
import org.example.paicha.service.PDFAnalysis.Properties.Font.FontData;
import org.example.paicha.service.PDFAnalysis.Properties.Font.IFontCheck;

//Every glyph referenced by the CharSet attribute of a FontDescriptor must exist in the Type1 font program
public class Matterhorn_31_013 extends  CheckPointBase implements IFontCheck {
    Boolean errorCondition = null;

    @Override
    public Boolean Validate(FontData data) {
        // A font that is not Type1, not embedded, or has an empty CharSet is skipped and leaves
        // the flag untouched.
        if(!Boolean.TRUE.equals(errorCondition) && data.type1Info != null && data.isEmbedded &&
                !data.FontDescriptorCharSet.isEmpty()) {
            // Stops at the first missing name. For example, a CharSet of a and d checked against a
            // program with a and b fails on d.
            for (var glyph : data.FontDescriptorCharSet) {
                if (!data.type1Info.Type1FontProgramCharSet.contains(glyph)) {
                    errorCondition = true;
                    break;
                }
            }
        }
        return InvertedCondition(errorCondition);
    }

    @Override
    public String GetName() {
        return "Matterhorn_31_013";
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
