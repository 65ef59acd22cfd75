/*
 * Callback invoked once per font map entry when ObserverFactory processes a document.
 */
package org.example.paicha.service.PDFAnalysis.Properties.Font;

public interface IFontObserver {
    void Notify(FontData data);

}
