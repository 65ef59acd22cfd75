/*
 * Automatic check that the metadata carries a dcTitle value, labelled in German by GetName.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_06;

import org.example.paicha.service.CheckPoints.CheckPointBase;
import org.example.paicha.service.PDFAnalysis.Properties.MetaData.IMetaDataCheck;
import org.example.paicha.service.PDFAnalysis.Properties.MetaData.MetaData;

public class Matterhorn_06_003 extends CheckPointBase implements IMetaDataCheck {
    @Override
    public Boolean Validate(MetaData data) {
        // The flag starts as an error so that a null MetaData fails the check instead of throwing.
        // Only a non-null object with a non-null dcTitle clears it.
        Boolean errorCondition = true;
        if(data != null) {
            errorCondition = data.dcTitle == null;
        }
        return InvertedCondition(errorCondition);
    }

    @Override
    public String GetName() {
        return "Titel in XMP Metadaten vorhanden.";
    }

    @Override
    public boolean IsManual() {
        return false;
    }
}
