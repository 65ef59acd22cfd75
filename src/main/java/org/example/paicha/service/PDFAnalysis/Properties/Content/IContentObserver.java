/*
 * Callback for each marked-content item reached through the structure tree for which content was
 * collected.
 */
package org.example.paicha.service.PDFAnalysis.Properties.Content;

public interface IContentObserver {
    void Notify(ContentData data);
}
