/*
 * Map key pairing a page index with a font resource name.
 */
package org.example.paicha.service.PDFExtractor;

import org.apache.pdfbox.cos.COSName;

public record FontIdentifier(Integer pageNumber, COSName fontName) {
}
