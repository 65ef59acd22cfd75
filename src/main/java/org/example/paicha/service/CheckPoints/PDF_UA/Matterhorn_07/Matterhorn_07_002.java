/*
 * Automatic viewer-preferences check that fails only when displayDocTitle is explicitly false. It
 * is named by its simple class name.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_07;

import org.example.paicha.service.CheckPoints.CheckPointBase;
import org.example.paicha.service.PDFAnalysis.Properties.ViewerPreferences.IViewerPreferencesCheck;
import org.example.paicha.service.PDFAnalysis.Properties.ViewerPreferences.ViewerPreferencesData;

public class Matterhorn_07_002 extends CheckPointBase implements IViewerPreferencesCheck {


    @Override
    public Boolean Validate(ViewerPreferencesData data) {
        // Boolean.FALSE.equals avoids unboxing, so an unset (null) displayDocTitle is not an error
        // here. Only a stored false sets the flag.
        Boolean errorCondition = Boolean.FALSE.equals(data.displayDocTitle);
        return InvertedCondition(errorCondition);
    }

    @Override
    public String GetName() {
        return Matterhorn_07_002.class.getSimpleName();
    }

    @Override
    public boolean IsManual() {
        return false;
    }
}
