package org.example.paicha.service.PDFAnalysis.Properties.Font;

/**
 * Font kinds that FontData distinguishes; a Type 0 composite is recorded under its descendant's
 * CID type.
 */
public enum FontType {
    Type1Font,
    TrueTypeFont,
    Type3Font,
    CIDFontType0,
    CIDFontType2
}
