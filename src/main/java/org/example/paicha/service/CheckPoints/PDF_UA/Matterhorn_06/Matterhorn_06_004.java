/*
 * Manual check that has only a German label. IsManual returns true, and no Validate is declared
 * here.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_06;

import org.example.paicha.service.CheckPoints.CheckPointBase;

public class Matterhorn_06_004 extends CheckPointBase {
    @Override
    public String GetName() {
        return "Titel macht das Dokument eindeutig identifizierbar.";
    }

    @Override
    public boolean IsManual() {
        return true;
    }
}
