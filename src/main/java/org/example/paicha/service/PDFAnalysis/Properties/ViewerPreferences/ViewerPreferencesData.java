/*
 * Holds the displayDocTitle flag as a Boolean, so it may also be null.
 */
package org.example.paicha.service.PDFAnalysis.Properties.ViewerPreferences;

public class ViewerPreferencesData {
    public Boolean displayDocTitle;

    public ViewerPreferencesData(Boolean displayDocTitle) {
        this.displayDocTitle = displayDocTitle;
    }
}
