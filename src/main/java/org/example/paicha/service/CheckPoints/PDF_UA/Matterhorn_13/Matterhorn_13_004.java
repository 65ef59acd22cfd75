/*
 * Automatic structure check that fails when an element tagged Figure has neither alt nor actual
 * text. The error latches across calls until Reset.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_13;

import org.example.paicha.service.CheckPoints.CheckPointBase;
import org.example.paicha.service.PDFAnalysis.Properties.Structure.IStructureCheck;
import org.example.paicha.service.PDFAnalysis.Properties.Structure.StructureData;
import org.example.paicha.service.Utils;

public class Matterhorn_13_004 extends CheckPointBase implements IStructureCheck {
    Boolean errorCondition = null;

    @Override
    public Boolean Validate(StructureData data) {
        if(!Boolean.TRUE.equals(errorCondition)) {
            // Elements that are not Figures leave the flag unchanged, so it stays null until a
            // figure arrives. A figure with alt text sets it false, and one with both values empty
            // sets it true for good.
            if("Figure".equals(data.tag)) {
                errorCondition = Utils.IsEmpty(data.alt) && Utils.IsEmpty(data.actual);
            }
        }

        return InvertedCondition(errorCondition);
    }

    @Override
    public String GetName() {
        return Matterhorn_13_004.class.getSimpleName();
    }

    @Override
    public boolean IsManual() {
        return false;
    }

    @Override
    public void Reset() {
        super.Reset();
        errorCondition = null;
    }
}
