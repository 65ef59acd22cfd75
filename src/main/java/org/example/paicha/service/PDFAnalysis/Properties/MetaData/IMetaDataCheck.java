/*
 * Turns each metadata notification into a check: Validate judges it, and any non-null verdict goes
 * on through NotifyObservers.
 */
package org.example.paicha.service.PDFAnalysis.Properties.MetaData;

import org.example.paicha.service.PDFAnalysis.Interfaces.ICheckPoint;

public interface IMetaDataCheck extends IMetaDataObserver, ICheckPoint {
    @Override
    default void Notify(MetaData data) {
        Boolean result = Validate(data);
        if (result != null) {
            NotifyObservers(result);
        }
    }
    Boolean Validate(MetaData data);
}
