/*
 * Shared observer handling for check points. Observers are kept in a list, and each result is sent
 * to all of them in the order they were added. Reset sends null to every observer.
 */
package org.example.paicha.service.CheckPoints;

import java.util.ArrayList;
import java.util.List;

import org.example.paicha.service.PDFAnalysis.Interfaces.ICheckPoint;
import org.example.paicha.service.PDFAnalysis.Interfaces.ICheckPointObserver;
import org.example.paicha.service.PDFAnalysis.Interfaces.IResettable;

public abstract class CheckPointBase implements ICheckPoint, IResettable {
    private List<ICheckPointObserver> observers;

    public CheckPointBase(){
        this.observers = new ArrayList<ICheckPointObserver>();
    }

    @Override
    public void AddObserver(ICheckPointObserver observer) {
        // Adding the same observer twice makes it receive every result twice.
        observers.add(observer);
    }

    @Override
    public void NotifyObservers(Boolean result) {
        for(ICheckPointObserver observer : observers) {
            observer.Notify(result);
        }
    }

    /**
     * Negates a result but keeps null as null. For example, true becomes false and null stays
     * null, so an unknown outcome never becomes true or false.
     */
    public Boolean InvertedCondition(Boolean condition){
        return condition != null ? !condition : null;
    }

    @Override
    public void Reset() {
        NotifyObservers(null);
    }
}
