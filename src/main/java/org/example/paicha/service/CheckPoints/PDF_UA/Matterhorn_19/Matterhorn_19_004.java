package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_19;

import java.util.HashSet;
import java.util.Set;

import org.example.paicha.service.CheckPoints.CheckPointBase;
import org.example.paicha.service.PDFAnalysis.Properties.Structure.IStructureCheck;
import org.example.paicha.service.PDFAnalysis.Properties.Structure.StructureData;

/**
 * Fails when two Note elements share an id. For example, ids n1, n2, n1 fail on the third Note.
 */
public class Matterhorn_19_004 extends CheckPointBase implements IStructureCheck {
    /**
     * Holds every Note id seen so far in a document and is cleared by Reset. A HashSet accepts
     * null, so two Notes with a null id count as duplicates.
     */
    private Set<String> ids = new HashSet<>();
    private Boolean errorCondition = null;
    @Override
    public Boolean Validate(StructureData data) {
        if(!Boolean.TRUE.equals(errorCondition) && "Note".equals(data.tag)) {
            // The lookup must come before add; otherwise every Note would find its own id and
            // fail.
            errorCondition = ids.contains(data.id);
            ids.add(data.id);
        }
        return InvertedCondition(errorCondition);
    }

    @Override
    public String GetName() {
        return "Matterhorn_19_004";
    }

    @Override
    public boolean IsManual() {
        return false;
    }

    @Override
    public void Reset() {
        super.Reset();
        errorCondition = null;
        ids.clear();
    }
}
