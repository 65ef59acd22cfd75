package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_17;

import org.example.paicha.service.CheckPoints.CheckPointBase;
import org.example.paicha.service.PDFAnalysis.Properties.Structure.IStructureCheck;
import org.example.paicha.service.PDFAnalysis.Properties.Structure.StructureData;
import org.example.paicha.service.Utils;

/**
 * Fails when any Formula structure element has an alt that Utils.IsEmpty reports as empty. A
 * single such element decides the result for the whole run.
 */
public class Matterhorn_17_002 extends CheckPointBase implements IStructureCheck{
    /**
     * Stays null until the first Formula element is seen. Once true, only Reset clears it, so
     * later Formula elements cannot clear a failure.
     */
    private Boolean errorCondition = null;

    @Override
    public Boolean Validate(StructureData data) {
        // The guard keeps a true result latched. A false result can still turn true on a later
        // Formula.
        if(!Boolean.TRUE.equals(errorCondition) && "Formula".equals(data.tag)) {
            errorCondition = Utils.IsEmpty(data.alt);
        }

        return InvertedCondition(errorCondition);
    }

    @Override
    public String GetName() {
        return "Matterhorn_17_002";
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
