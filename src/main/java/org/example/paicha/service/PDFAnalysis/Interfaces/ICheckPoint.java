/*
 * Contract for a named check that publishes a boolean result to its registered observers.
 */
package org.example.paicha.service.PDFAnalysis.Interfaces;

public interface ICheckPoint {
    String GetName();
    boolean IsManual();
    void AddObserver(ICheckPointObserver checkPointObserver);
    void NotifyObservers(Boolean result);
}
