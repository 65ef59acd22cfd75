/*
 * Manual check that has only a German label. IsManual returns true, and no Validate is declared
 * here.
 */
package org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_14;

import org.example.paicha.service.CheckPoints.CheckPointBase;

public class Matterhorn_14_004 extends CheckPointBase {
    @Override
    public String GetName() {
        return "Überschriften-Tags sind mit arabischen Ziffern nummeriert.";
    }

    @Override
    public boolean IsManual() {
        return true;
    }
}
