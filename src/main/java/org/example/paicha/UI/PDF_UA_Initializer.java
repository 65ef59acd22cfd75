/*
 * Builds the fixed set of PDF/UA check points that UIController registers with its ObserverFactory
 * and shows as table rows. Each call creates new instances of every listed class, so two calls
 * never share check point objects.
 */
package org.example.paicha.UI;

import java.util.ArrayList;
import java.util.List;

import org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_06.Matterhorn_06_001;
import org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_06.Matterhorn_06_002;
import org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_06.Matterhorn_06_003;
import org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_06.Matterhorn_06_004;
import org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_07.Matterhorn_07_001;
import org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_07.Matterhorn_07_002;
import org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_10.Matterhorn_10_001;
import org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_13.Matterhorn_13_004;
import org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_14.Matterhorn_14_001;
import org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_14.Matterhorn_14_002;
import org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_14.Matterhorn_14_003;
import org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_14.Matterhorn_14_004;
import org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_14.Matterhorn_14_005;
import org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_14.Matterhorn_14_006;
import org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_14.Matterhorn_14_007;
import org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_17.Matterhorn_17_002;
import org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_17.Matterhorn_17_003;
import org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_19.Matterhorn_19_003;
import org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_19.Matterhorn_19_004;
import org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_31.Matterhorn_31_001;
import org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_31.Matterhorn_31_002;
import org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_31.Matterhorn_31_003;
import org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_31.Matterhorn_31_012;
import org.example.paicha.service.CheckPoints.PDF_UA.Matterhorn_31.Matterhorn_31_013;
import org.example.paicha.service.PDFAnalysis.Interfaces.ICheckPoint;

public class PDF_UA_Initializer {
    /**
     * Returns a new mutable ArrayList holding one new instance of each of the 24 imported check
     * point classes. UIController registers them and adds their table rows in this list's order.
     */
    public static List<ICheckPoint> GetCheckPoints(){
        List<ICheckPoint> checkPoints = new ArrayList<>();

        // A check class that is not added here is not registered by UIController.initialize. The
        // Matterhorn_01 and Matterhorn_02 classes do not implement ICheckPoint, so they cannot be
        // added to this list.
        checkPoints.add(new Matterhorn_06_001());
        checkPoints.add(new Matterhorn_06_002());
        checkPoints.add(new Matterhorn_06_003());
        checkPoints.add(new Matterhorn_06_004());
        checkPoints.add(new Matterhorn_07_001());
        checkPoints.add(new Matterhorn_07_002());
        checkPoints.add(new Matterhorn_10_001());
        checkPoints.add(new Matterhorn_13_004());
        checkPoints.add(new Matterhorn_14_001());
        checkPoints.add(new Matterhorn_14_002());
        checkPoints.add(new Matterhorn_14_003());
        checkPoints.add(new Matterhorn_14_004());
        checkPoints.add(new Matterhorn_14_005());
        checkPoints.add(new Matterhorn_14_006());
        checkPoints.add(new Matterhorn_14_007());
        checkPoints.add(new Matterhorn_17_002());
        checkPoints.add(new Matterhorn_17_003());
        checkPoints.add(new Matterhorn_19_003());
        checkPoints.add(new Matterhorn_19_004());
        checkPoints.add(new Matterhorn_31_001());
        checkPoints.add(new Matterhorn_31_002());
        checkPoints.add(new Matterhorn_31_003());
        checkPoints.add(new Matterhorn_31_012());
        checkPoints.add(new Matterhorn_31_013());
        return checkPoints;
    }
}
