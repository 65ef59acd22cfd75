/*
 * Automatic structure check that judges heading numbering by the first header it sees. It keeps
 * that verdict until Reset.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_14;

import org.example.paicha.service.CheckPoints.CheckPointBase;
import org.example.paicha.service.PDFAnalysis.Properties.Structure.IStructureCheck;
import org.example.paicha.service.PDFAnalysis.Properties.Structure.StructureData;

public class Matterhorn_14_002 extends CheckPointBase implements IStructureCheck {
    Boolean errorCondition = null;

    @Override
    public Boolean Validate(StructureData data) {
        // The guard tests for null, not for true, so only the first header decides. A first header
        // numbered 2 sets true, one numbered 1 sets false, and neither result changes later.
        if(errorCondition == null) {
            if(data.isHeader()) {
                // A header without a number yields null, which does not equal 1 and so counts as
                // an error.
                errorCondition = !Integer.valueOf(1).equals(data.getHeaderNumber());
            }
        }
        return InvertedCondition(errorCondition);
    }

    @Override
    public String GetName() {
        return "Überschriften sind nummeriert und beginnen mit <H1>.";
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
