/*
 * Groups the glyphs of one PDF page by the marked-content ID (MCID) they are drawn inside.
 * Operator hooks keep a stack of open MCIDs as marked-content sequences begin and end, and each
 * glyph the text stripper emits is added to the ContentData of the MCID on top of the stack.
 * ExtractMC resets all shared state first, so one instance can be called page after page.
 */
package org.example.paicha.service.PDFExtractor;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSInteger;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;
import org.example.paicha.service.PDFAnalysis.Properties.Content.ContentData;

public class MCExtractor extends PDFTextStripper {

    private Map<Integer,ContentData> contents = new HashMap<>();
    private Deque<Integer> MCIDStack = new ArrayDeque<>();
    /**
     * Set when a glyph is drawn outside any MCID; reset for each page.
     */
    private boolean hasUnmarkedContent = false;
    private int currentPage = 0;

    public MCExtractor() {
        super();
        // processPage writes the page's text to output, so a writer must be set; this one keeps
        // that text in memory.
        super.output = new StringWriter();
    }

    public List<ContentData> ExtractMC(PDPage page, int pageNumber) throws IOException {
        contents.clear();
        MCIDStack.clear();
        hasUnmarkedContent = false;
        currentPage = pageNumber;
        this.processPage(page);
        return new ArrayList<>(contents.values());
    }

    @Override
    protected void processOperator(Operator operator, List<COSBase> operands) throws IOException {
        String op = operator.getName();

        // A BDC whose dictionary holds an integer MCID pushes it onto the stack; a BMC or other BDC
        // inside an MCID pushes that MCID again, so that each EMC pops only its own entry.
        if ("BDC".equals(op) || "BMC".equals(op)) {
            int depth = MCIDStack.size();
            for (COSBase base : operands) {
                if (base instanceof COSDictionary dict) {
                    COSBase MCIDBase = dict.getDictionaryObject(COSName.MCID);
                    if (MCIDBase instanceof COSInteger MCID) {
                        MCIDStack.push(MCID.intValue());
                    }
                }
            }
            if (MCIDStack.size() == depth && !MCIDStack.isEmpty()) {
                MCIDStack.push(MCIDStack.peek());
            }
        } else if ("EMC".equals(op)) {
            // An EMC without a matching entry is ignored, as pop on an empty ArrayDeque would
            // throw.
            if (!MCIDStack.isEmpty()) MCIDStack.pop();
        } else if ("Do".equals(op)) {
            COSName name = (COSName) operands.getFirst();
            getResources().getXObject(name);
        }

        // The stripper must still run each operator so text-showing operators produce the glyphs
        // handled below.
        super.processOperator(operator, operands);
    }

    @Override
    protected void processTextPosition(TextPosition textPosition) {
        if (MCIDStack.isEmpty()) {
            hasUnmarkedContent = true;
        } else {
            // The top is the innermost MCID, e.g. every glyph between BDC <</MCID 4>> and its EMC
            // lands in entry 4.
            Integer MCID = MCIDStack.peek();

            ContentData content = contents.computeIfAbsent(MCID,
                    k -> new ContentData(MCIDStack.peek(),currentPage));

            content.addTextPosition(textPosition);

        }
        super.processTextPosition(textPosition);
    }
}
