/*
 * Lets an object clear per-document state; ObserverFactory calls Reset before extracting another
 * document.
 */
package org.example.paicha.service.PDFAnalysis.Interfaces;

public interface IResettable {
    void Reset();
}
