/*
 * Automatic structure check that fails once headers with a number and headers without one have
 * both appeared. The two usage flags are kept until Reset.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_14;

import org.example.paicha.service.CheckPoints.CheckPointBase;
import org.example.paicha.service.PDFAnalysis.Properties.Structure.IStructureCheck;
import org.example.paicha.service.PDFAnalysis.Properties.Structure.StructureData;

public class Matterhorn_14_007 extends CheckPointBase implements IStructureCheck {
    private boolean usedHNumber = false;
    private boolean usedH = false;
    Boolean errorCondition = null;
    @Override
    public Boolean Validate(StructureData data) {
        if(data.isHeader()) {
            Integer headerNumber = data.getHeaderNumber();

            // Both flags only ever turn on, so the error latches without a guard. Example: a
            // numbered header followed by an unnumbered one sets both flags and gives an error,
            // while headers of only one kind stay false.
            usedHNumber = usedHNumber || headerNumber != null;
            usedH = usedH || headerNumber == null;
            errorCondition = usedHNumber && usedH;

        }

        // Until the first header arrives, the flag is still null when it is passed to
        // InvertedCondition.
        return InvertedCondition(errorCondition);
    }

    @Override
    public String GetName() {
        return "Überschriften sind einheitlich gekennzeichnet.";
    }

    @Override
    public boolean IsManual() {
        return false;
    }

    @Override
    public void Reset() {
        super.Reset();
        errorCondition = null;
        usedHNumber = false;
        usedH = false;
    }
}
