/*
 * Reports whether any metadata was supplied: Validate treats a null MetaData as the error and
 * hands that flag to InvertedCondition. GetName gives a German label, and IsManual marks the check
 * as automatic.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_06;

import org.example.paicha.service.CheckPoints.CheckPointBase;
import org.example.paicha.service.PDFAnalysis.Properties.MetaData.IMetaDataCheck;
import org.example.paicha.service.PDFAnalysis.Properties.MetaData.MetaData;

public class Matterhorn_06_001 extends CheckPointBase implements IMetaDataCheck {
    @Override
    public Boolean Validate(MetaData data) {
        Boolean errorCondition = data == null;
        return InvertedCondition(errorCondition);
    }

    @Override
    public String GetName() {
        return "XMP Metadaten sind vorhanden.";
    }

    @Override
    public boolean IsManual() {
        return false;
    }
}
