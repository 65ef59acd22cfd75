/*
 * Turns a content observer into a check point: each content item is validated, and a null verdict
 * means the check does not apply, so nothing is published.
 */
package org.example.paicha.service.PDFAnalysis.Properties.Content;

import org.example.paicha.service.PDFAnalysis.Interfaces.ICheckPoint;

public interface IContentCheck extends IContentObserver, ICheckPoint {
    default void Notify(ContentData data) {
        Boolean result = Validate(data);
        if (result != null){
            NotifyObservers(result);
        }
    }
    Boolean Validate(ContentData data);
}
