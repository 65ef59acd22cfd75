/*
 * Reduces a PDFBox font to the facts that font checks need: whether it is embedded, the glyph
 * names listed in its descriptor's CharSet, its font type, and extra detail for Type 0 and Type 1
 * fonts. All fields are set once in the constructor by testing the font's class.
 */
package org.example.paicha.service.PDFAnalysis.Properties.Font;

import java.util.HashSet;
import java.util.Set;

import org.apache.pdfbox.pdmodel.font.PDCIDFont;
import org.apache.pdfbox.pdmodel.font.PDCIDFontType0;
import org.apache.pdfbox.pdmodel.font.PDCIDFontType2;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDFontDescriptor;
import org.apache.pdfbox.pdmodel.font.PDTrueTypeFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.PDType3Font;

public class FontData {
    /**
     * This stays null for a Type 0 font whose descendant is neither CID type, and for any font
     * class not matched below.
     */
    public FontType type = null;
    public boolean isEmbedded;
    /**
     * At most one of the two info fields is set, matching the font's class; the other stays null.
     */
    public Type0FontInfo type0Info = null;
    public Type1FontInfo type1Info = null;
    public Set<String> FontDescriptorCharSet = new HashSet<>();

    public FontData(PDFont font) {
        isEmbedded = font.isEmbedded();

        PDFontDescriptor fontDescriptor = font.getFontDescriptor();
        // the descriptor and its CharSet entry are optional
        String charSet = fontDescriptor != null ? fontDescriptor.getCharSet() : null;
        if (charSet != null) {
            // CharSet lists names that each start with a slash, so "/A/B" gives A and B; the empty
            // piece before the first slash is dropped.
            for (String entry: charSet.split("/")){
                if (!entry.isEmpty()){
                    FontDescriptorCharSet.add(entry);
                }
            }
        }

        // A Type 0 font is classified by its descendant CID font rather than by the composite
        // wrapper.
        if (font instanceof PDType0Font type0Font) {
            type0Info = new Type0FontInfo(type0Font);
            PDCIDFont descendant = type0Font.getDescendantFont();
            if (descendant instanceof PDCIDFontType0) {
                type = FontType.CIDFontType0;
            } else if (descendant instanceof PDCIDFontType2) {
                type = FontType.CIDFontType2;
            }
        }
        else if (font instanceof PDType1Font type1Font) {
            type1Info = new Type1FontInfo(type1Font);
            type = FontType.Type1Font;
        }
        else if (font instanceof PDTrueTypeFont) {
            type = FontType.TrueTypeFont;
        }
        else if (font instanceof PDType3Font) {
            type = FontType.Type3Font;
        }
    }
}
