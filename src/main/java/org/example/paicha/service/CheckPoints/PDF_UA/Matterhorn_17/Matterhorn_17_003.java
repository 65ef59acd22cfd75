package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_17;

import java.util.HashSet;
import java.util.Set;

import org.apache.pdfbox.cos.COSDictionary;
import org.example.paicha.service.CheckPoints.CheckPointBase;
import org.example.paicha.service.PDFAnalysis.Properties.Content.ContentData;
import org.example.paicha.service.PDFAnalysis.Properties.Content.IContentCheck;
import org.example.paicha.service.PDFAnalysis.Properties.Structure.IStructureObserver;
import org.example.paicha.service.PDFAnalysis.Properties.Structure.StructureData;

/**
 * Works in two passes: Notify records Formula elements, and Validate checks content whose parent
 * is one of them. Content seen before its Formula was recorded is not checked.
 */
public class Matterhorn_17_003 extends CheckPointBase implements IStructureObserver, IContentCheck {
    /**
     * This set grows with every Formula of a document and is cleared by Reset, so no Formula
     * carries over to the next document.
     */
    private Set<COSDictionary> formulas = new HashSet<>();
    /**
     * Null until content under a recorded Formula arrives. After it becomes true, it stays true
     * until Reset.
     */
    Boolean errorCondition = null;
    @Override
    public void Notify(StructureData data) {
        if ("Formula".equals(data.tag)) {
            formulas.add(data.COS);
        }
    }

    @Override
    public Boolean Validate(ContentData data) {
        // Membership test on the parent dictionary ties content to its Formula element. Content
        // under any other element leaves the state untouched.
        if (!Boolean.TRUE.equals(errorCondition) && formulas.contains(data.parentCOS)) {
            errorCondition = data.isUnicodeMissing();
        }

        return InvertedCondition(errorCondition);
    }

    @Override
    public String GetName() {
        return "Matterhorn_17_003";
    }

    @Override
    public boolean IsManual() {
        return false;
    }

    @Override
    public void Reset() {
        super.Reset();
        errorCondition = null;
        formulas.clear();
    }
}
