/*
 * Turns each viewer-preferences notification into a check: Validate judges the data, and only a
 * non-null verdict is forwarded via NotifyObservers, so null means no result.
 */
package org.example.paicha.service.PDFAnalysis.Properties.ViewerPreferences;

import org.example.paicha.service.PDFAnalysis.Interfaces.ICheckPoint;

public interface IViewerPreferencesCheck extends IViewerPreferencesObserver, ICheckPoint {
    @Override
    default void Notify(ViewerPreferencesData data) {
        Boolean result = Validate(data);
        if (result != null) {
            NotifyObservers(result);
        }
    }
    Boolean Validate(ViewerPreferencesData data);
}
