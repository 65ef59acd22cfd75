/*
 * Callback contract for code that receives a MetaData record through Notify.
 */
package org.example.paicha.service.PDFAnalysis.Properties.MetaData;

public interface IMetaDataObserver {
    void Notify(MetaData data);
}
