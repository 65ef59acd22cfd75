/*
 * Plain mutable holder for the dcTitle and pdfuaId strings passed to metadata observers.
 */
package org.example.paicha.service.PDFAnalysis.Properties.MetaData;

public class MetaData {
    public String dcTitle;
    public String pdfuaId;

    public MetaData(String dcTitle, String pdfuaId) {
        this.dcTitle = dcTitle;
        this.pdfuaId = pdfuaId;
    }
}
