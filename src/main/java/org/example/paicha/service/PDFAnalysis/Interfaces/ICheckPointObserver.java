/*
 * Receives each result a check point publishes; IContentCheck and IFontCheck never pass null.
 */
package org.example.paicha.service.PDFAnalysis.Interfaces;

public interface ICheckPointObserver {
    void Notify(Boolean result);
}
