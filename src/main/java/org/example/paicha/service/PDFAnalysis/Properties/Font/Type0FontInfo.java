/*
 * Copies the identifying values of a Type 0 font's CMap and of its descendant's CIDSystemInfo side
 * by side, so a check can compare registry, ordering and supplement between the two. The CMap name
 * is kept as the encoding and tested for the two Identity CMaps.
 */
package org.example.paicha.service.PDFAnalysis.Properties.Font;

import org.apache.fontbox.cmap.CMap;
import org.apache.pdfbox.pdmodel.font.PDCIDSystemInfo;
import org.apache.pdfbox.pdmodel.font.PDType0Font;

public class Type0FontInfo {
    public String baseFont;
    public String encoding;

    public String CMapRegistry;
    public String CIDFontRegistry;

    public String CMapOrdering;
    public String CIDFontOrdering;

    public int CMapSupplement;
    public int CIDFontSupplement;

    /**
     * Assumes the font has both a CMap and a descendant with system info, since both are
     * dereferenced without checks.
     */
    public Type0FontInfo(PDType0Font font) {
        CMap cMap = font.getCMap();
        PDCIDSystemInfo cidSystemInfo = font.getDescendantFont().getCIDSystemInfo();

        baseFont = font.getBaseFont();
        encoding = cMap.getName();

        CMapRegistry = cMap.getRegistry();
        CIDFontRegistry = cidSystemInfo.getRegistry();

        CMapOrdering = cMap.getOrdering();
        CIDFontOrdering = cidSystemInfo.getOrdering();

        CMapSupplement = cMap.getSupplement();
        CIDFontSupplement = cidSystemInfo.getSupplement();
    }
    /**
     * This is an exact, case-sensitive match on the CMap name, so a null or differently spelled
     * name gives false.
     */
    public boolean isIdentityH(){
        return "Identity-H".equals(encoding);
    }

    public boolean isIdentityV(){
        return "Identity-V".equals(encoding);
    }


}
