/*
 * Process-wide registry, created lazily on first use, that forwards each fruit-removal notice to
 * every registered receiver in registration order.
 */
package com.RenveDor.observers;

import com.RenveDor.actors.AbstractFruit;

import java.util.ArrayList;

public class FruitRemoveObserver {
    private final ArrayList<FruitRemoveObservable> observables;
    private static FruitRemoveObserver instance = null;

    private FruitRemoveObserver(){
        observables = new ArrayList<FruitRemoveObservable>();
    }

    public static FruitRemoveObserver getInstance(){
        if(instance == null)
            instance = new FruitRemoveObserver();
        return instance;
    }

    /**
     * Registering twice causes double notices, and unRegister drops only one occurrence.
     */
    public void register(FruitRemoveObservable observable){
        observables.add(observable);
    }

    public void unRegister(FruitRemoveObservable observable){
        observables.remove(observable);
    }

    public void clear(){
        observables.clear();
    }

    /**
     * Calls each receiver synchronously on the caller's thread.
     */
    public void notify(AbstractFruit fruit){
        for (FruitRemoveObservable item: observables) {
            item.notify(fruit);
        }
    }
}
