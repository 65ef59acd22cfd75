/*
 * Callback contract for code receiving ViewerPreferencesData through Notify.
 */
package org.example.paicha.service.PDFAnalysis.Properties.ViewerPreferences;

public interface IViewerPreferencesObserver {
    void Notify(ViewerPreferencesData data);
}
