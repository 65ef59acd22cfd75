/*
 * Automatic viewer-preferences check that fails when displayDocTitle is unset. GetName returns the
 * simple class name rather than a German label.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_07;

import org.example.paicha.service.CheckPoints.CheckPointBase;
import org.example.paicha.service.PDFAnalysis.Properties.ViewerPreferences.IViewerPreferencesCheck;
import org.example.paicha.service.PDFAnalysis.Properties.ViewerPreferences.ViewerPreferencesData;

public class Matterhorn_07_001 extends CheckPointBase implements IViewerPreferencesCheck {


    @Override
    public Boolean Validate(ViewerPreferencesData data) {
        // Only absence counts as an error, so a stored false still passes. Data is read without a
        // null check, so callers must pass an object.
        Boolean errorCondition = data.displayDocTitle == null;
        return InvertedCondition(errorCondition);
    }

    @Override
    public String GetName() {
        return Matterhorn_07_001.class.getSimpleName();
    }

    @Override
    public boolean IsManual() {
        return false;
    }
}
