/*
 * Automatic structure check that walks headers in order and fails when one goes more than one
 * level deeper than the previous header. The error latches until Reset clears both fields.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_14;

import org.example.paicha.service.CheckPoints.CheckPointBase;
import org.example.paicha.service.PDFAnalysis.Properties.Structure.IStructureCheck;
import org.example.paicha.service.PDFAnalysis.Properties.Structure.StructureData;

public class Matterhorn_14_003 extends CheckPointBase implements IStructureCheck {
    Boolean errorCondition = null;
    /**
     * Holds the number of the last header seen. It is null before the first header and after a
     * header without a number.
     */
    Integer lastHeader = null;

    @Override
    public Boolean Validate(StructureData data) {
        if(!Boolean.TRUE.equals(errorCondition)) {
            if(data.isHeader()) {
                Integer headerNumber = data.getHeaderNumber();
                if(lastHeader != null && headerNumber != null) {
                    // Example: 1 then 3 gives 3 > 2, an error. Both 3 then 1 and 2 then 3 pass,
                    // because only a step deeper by more than one counts.
                    errorCondition = headerNumber > (lastHeader + 1);
                }
                // Stored even when null, so the header that follows one without a number is not
                // compared. It also stops updating once the error is true.
                lastHeader = headerNumber;
            }

        }
        return InvertedCondition(errorCondition);
    }

    @Override
    public String GetName() {
        return "Korrekte Überschriftenreihenfolge ist eingehalten.";
    }

    @Override
    public boolean IsManual() {
        return false;
    }

    @Override
    public void Reset() {
        super.Reset();
        errorCondition = null;
        lastHeader = null;
    }
}
