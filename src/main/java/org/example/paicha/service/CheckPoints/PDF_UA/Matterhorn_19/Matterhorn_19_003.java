/*
 * Fails a document once any structure element tagged Note has an id that Utils.IsEmpty reports as
 * empty. Validate latches that flag and passes it to the inherited InvertedCondition. Reset clears
 * it before the next document.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_19;

import org.example.paicha.service.CheckPoints.CheckPointBase;
import org.example.paicha.service.PDFAnalysis.Properties.Structure.IStructureCheck;
import org.example.paicha.service.PDFAnalysis.Properties.Structure.StructureData;
import org.example.paicha.service.Utils;

public class Matterhorn_19_003 extends CheckPointBase implements IStructureCheck {
    /**
     * Stays null until the first Note is seen, and once true only Reset clears it.
     */
    private Boolean errorCondition = null;
    @Override
    public Boolean Validate(StructureData data) {
        // Skipping after a failure stops a later Note with an id from overwriting true.
        if(!Boolean.TRUE.equals(errorCondition) && "Note".equals(data.tag)) {
            errorCondition = Utils.IsEmpty(data.id);
        }
        return InvertedCondition(errorCondition);
    }

    @Override
    public String GetName() {
        return "Matterhorn_19_003";
    }

    @Override
    public boolean IsManual() {
        return false;
    }

    @Override
    public void Reset() {
        super.Reset();
        // Back to null, so the next document starts as if no Note had been seen.
        errorCondition = null;
    }
}
