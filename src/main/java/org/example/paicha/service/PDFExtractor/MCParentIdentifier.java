package org.example.paicha.service.PDFExtractor;

import org.apache.pdfbox.cos.COSDictionary;

/**
 * Map key pairing a marked-content ID with its parent structure element dictionary.
 */
public record MCParentIdentifier(Integer MCID, COSDictionary parent) {
}
