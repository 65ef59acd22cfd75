package org.example.paicha.service.PDFAnalysis.Properties.Font;

import java.util.Set;

import org.apache.fontbox.type1.Type1Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

public class Type1FontInfo {
    /**
     * Glyph names from the program's CharStrings; null when no Type 1 program is available.
     */
    public Set<String> Type1FontProgramCharSet;

    public Type1FontInfo(PDType1Font font) {
        // no Type 1 program is available for non-embedded fonts with a non-Type 1 substitute
        Type1Font type1Font = font.getType1Font();
        if (type1Font != null) {
            Type1FontProgramCharSet = type1Font.getCharStringsDict().keySet();
        }
    }
}
