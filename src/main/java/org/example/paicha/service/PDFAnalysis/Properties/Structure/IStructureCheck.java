/*
 * Turns each structure-element notification into a check: Validate judges the StructureData, and
 * only a non-null verdict reaches NotifyObservers.
 */
package org.example.paicha.service.PDFAnalysis.Properties.Structure;

import org.example.paicha.service.PDFAnalysis.Interfaces.ICheckPoint;

public interface IStructureCheck extends IStructureObserver, ICheckPoint {
    @Override
    default void Notify(StructureData data) {
        Boolean result = Validate(data);
        if (result != null) {
            NotifyObservers(result);
        }
    }
    Boolean Validate(StructureData data);
}
