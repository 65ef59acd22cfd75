/*
 * Automatic check that the metadata carries a pdfuaId value, labelled in German by GetName.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_06;

import org.example.paicha.service.CheckPoints.CheckPointBase;
import org.example.paicha.service.PDFAnalysis.Properties.MetaData.IMetaDataCheck;
import org.example.paicha.service.PDFAnalysis.Properties.MetaData.MetaData;

public class Matterhorn_06_002 extends CheckPointBase implements IMetaDataCheck {
    @Override
    public Boolean Validate(MetaData data) {
        // The flag starts as an error so that a null MetaData fails the check instead of throwing.
        // Only a non-null object with a non-null pdfuaId clears it.
        Boolean errorCondition = true;
        if(data != null) {
            errorCondition = data.pdfuaId == null;
        }
        return InvertedCondition(errorCondition);
    }

    @Override
    public String GetName() {
        return "Metadaten enthalten PDF/UA-Kennzeichnung.";
    }

    @Override
    public boolean IsManual() {
        return false;
    }
}
