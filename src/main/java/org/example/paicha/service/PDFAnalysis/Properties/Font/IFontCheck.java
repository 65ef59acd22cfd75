/*
 * Turns a font observer into a check point: every font is validated, and only non-null verdicts
 * are passed on to the check's observers.
 */
package org.example.paicha.service.PDFAnalysis.Properties.Font;

import org.example.paicha.service.PDFAnalysis.Interfaces.ICheckPoint;

public interface IFontCheck extends IFontObserver, ICheckPoint {
    default void Notify(FontData data) {
        Boolean result = Validate(data);
        if (result != null){
            NotifyObservers(result);
        }
    }
    Boolean Validate(FontData data);
}
