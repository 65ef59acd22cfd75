/*
 * Produces ten named TestCheckPoint instances with preset outcomes. It returns the same
 * List<ICheckPoint> type as PDF_UA_Initializer.GetCheckPoints.
 */
package org.example.paicha.UI;

import java.util.ArrayList;
import java.util.List;

import org.example.paicha.service.PDFAnalysis.Interfaces.ICheckPoint;

public class Test_Initializer {
    public static List<ICheckPoint> GetValidationPoints(){
        List<ICheckPoint> validationPoints = new ArrayList<>();

        // Only "Test 2" (true) and "Test 3" (false) notify an observer when it is added. The other
        // eight hold null and never call Notify.
        validationPoints.add(new TestCheckPoint("Test 1", null));
        validationPoints.add(new TestCheckPoint("Test 2", true));
        validationPoints.add(new TestCheckPoint("Test 3", false));
        validationPoints.add(new TestCheckPoint("Test 4", null));
        validationPoints.add(new TestCheckPoint("Test 5", null));
        validationPoints.add(new TestCheckPoint("Test 6", null));
        validationPoints.add(new TestCheckPoint("Test 7", null));
        validationPoints.add(new TestCheckPoint("Test 8", null));
        validationPoints.add(new TestCheckPoint("Test 9", null));
        validationPoints.add(new TestCheckPoint("Test 10", null));

        return validationPoints;
    }
}
