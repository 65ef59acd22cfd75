/*
 * Automatic structure check that fails when two headers share the same parent element, except that
 * headers placed directly under the structure root are exempt. The set of parents seen and the
 * root are kept across calls until Reset.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_14;

import java.util.HashSet;
import java.util.Set;

import org.apache.pdfbox.cos.COSDictionary;
import org.example.paicha.service.CheckPoints.CheckPointBase;
import org.example.paicha.service.PDFAnalysis.Properties.Structure.IStructureCheck;
import org.example.paicha.service.PDFAnalysis.Properties.Structure.StructureData;

public class Matterhorn_14_006 extends CheckPointBase implements IStructureCheck {
    Boolean errorCondition = null;
    /**
     * Holds the parents that already contain a header. A second header under any of them sets the
     * error.
     */
    private Set<COSDictionary> HParents = new HashSet<>();
    private COSDictionary root = null;

    @Override
    public Boolean Validate(StructureData data) {
        if(data.isRoot()) {
            root = data.COS;
        } else if (!Boolean.TRUE.equals(errorCondition)) {
            if(data.isHeader()) {
                // Example: two headers under the same section element give false on the first call
                // and true on the second, which then latches.
                errorCondition = HParents.contains(data.parentCOS);
                // The parent is compared by reference with the recorded root, so the root is never
                // added. This exemption holds only if the root arrives before its headers, because
                // root is null until then.
                if(data.parentCOS != root) {
                    HParents.add(data.parentCOS);
                }
            }
        }
        return InvertedCondition(errorCondition);
    }

    @Override
    public String GetName() {
        return "Jedes Element der Dokumentstruktur enthält höchstens eine Überschrift.";
    }

    @Override
    public boolean IsManual() {
        return false;
    }

    @Override
    public void Reset() {
        super.Reset();
        errorCondition = null;
        HParents.clear();
        root = null;
    }
}
