/*
 * Describes one structure element with its tag, text fields and PDFBox dictionaries, and
 * classifies the tag once at construction as root or heading.
 */
package org.example.paicha.service.PDFAnalysis.Properties.Structure;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.pdfbox.cos.COSDictionary;

public class StructureData {
    public String tag;
    public String alt;
    public String actual;
    public String id;
    public COSDictionary COS;
    public COSDictionary parentCOS;
    private boolean isRoot;

    /**
     * Matches H alone or H followed by digits; group 1 holds the digits, e.g. H2 gives 2 and plain
     * H gives none.
     */
    private Pattern pattern = Pattern.compile("^H(\\d+)?$");
    private boolean isHeader = false;
    /**
     * Stays null for non-headings and for a bare H tag.
     */
    private Integer headerNumber = null;

    public StructureData(String tag, String alt, String actual, String id, COSDictionary COS, COSDictionary parentCOS) {
        this.tag = tag;
        this.alt = alt;
        this.actual = actual;
        this.id = id;
        this.COS = COS;
        this.parentCOS = parentCOS;
        // The tag must be non-null, as equals is called on it.
        isRoot = tag.equals("Document"); // Root tag should always be "Document"
        Matcher matcher = pattern.matcher(tag);
        if (matcher.matches()) {
            isHeader = true;
            String number = matcher.group(1);
            if (number != null) {
                headerNumber = Integer.valueOf(number);
            }
        }
    }

    public boolean isRoot() {
        return isRoot;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public Integer getHeaderNumber() {
        return headerNumber;
    }
}
