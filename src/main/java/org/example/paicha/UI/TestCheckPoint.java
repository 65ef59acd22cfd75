/*
 * A check point with a preset outcome. It reports that outcome to each observer at the moment the
 * observer is added and computes nothing from a document.
 */
package org.example.paicha.UI;

import org.example.paicha.service.PDFAnalysis.Interfaces.ICheckPoint;
import org.example.paicha.service.PDFAnalysis.Interfaces.ICheckPointObserver;

class TestCheckPoint implements ICheckPoint {
    private String name;
    private Boolean result;
    public TestCheckPoint(String name, Boolean result){
        this.name = name;
        this.result = result;

    }
    @Override
    public String GetName() {
        return this.name;
    }

    @Override
    public boolean IsManual() {
        return false;
    }

    @Override
    public void AddObserver(ICheckPointObserver observer) {
        // A null preset sends nothing, so the observer receives no Notify call at all.
        if(result != null)
            observer.Notify(result);
    }

    @Override
    public void NotifyObservers(Boolean result) {

    }

}
