/*
 * Callback contract for code that receives each StructureData record through Notify.
 */
package org.example.paicha.service.PDFAnalysis.Properties.Structure;

public interface IStructureObserver {
    void Notify(StructureData data);
}
