/*
 * Automatic content check that is called once per content item. It keeps one error flag across
 * calls until Reset clears it.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_10;

import org.example.paicha.service.CheckPoints.CheckPointBase;
import org.example.paicha.service.PDFAnalysis.Properties.Content.ContentData;
import org.example.paicha.service.PDFAnalysis.Properties.Content.IContentCheck;

public class Matterhorn_10_001 extends CheckPointBase implements IContentCheck {
    /**
     * Null until the first call. Once it is true it stays true, because Validate stops
     * re-evaluating it.
     */
    Boolean errorCondition = null;
    @Override
    public Boolean Validate(ContentData data) {
        // Example: if isUnicodeMissing returns false, true, false over three calls, the flag reads
        // false, true, true.
        if(!Boolean.TRUE.equals(errorCondition)) {
            errorCondition = data.isUnicodeMissing();
        }
        return InvertedCondition(errorCondition);
    }

    @Override
    public String GetName() {
        return Matterhorn_10_001.class.getSimpleName();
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
