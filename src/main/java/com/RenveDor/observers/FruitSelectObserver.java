/*
 * Lazily created shared hub that decides, through a FruitSelect, whether a fruit is selected and
 * broadcasts that result to registered receivers.
 */
package com.RenveDor.observers;

import com.RenveDor.actors.AbstractFruit;
import com.RenveDor.actors.FruitSelect;

import java.util.ArrayList;

public class FruitSelectObserver {
    private final ArrayList<FruitSelectObservable> observables;
        private FruitSelect fruitSelect;
    private static FruitSelectObserver instance = null;

    private FruitSelectObserver(){
        observables = new ArrayList<FruitSelectObservable>();
    }

    /**
     * Must run before isFruitTypeSelected or notify, and again after clear, since both read
     * fruitSelect and would otherwise fail with a null pointer.
     */
    public void initialize(FruitSelect fruitSelect) {this.fruitSelect = fruitSelect;}
    public boolean isFruitTypeSelected(int type) {return fruitSelect.getFruitTypeSelected() == type;}

    public static FruitSelectObserver getInstance(){
        if(instance == null)
            instance = new FruitSelectObserver();
        return instance;
    }

    public void clear(){
        fruitSelect = null;
        observables.clear();
    }

    public void register(FruitSelectObservable observable){
        observables.add(observable);
    }

    /**
     * The selection result is computed once, passed to every receiver and returned to the caller.
     */
    public boolean notify(AbstractFruit fruit){
        boolean selected = fruitSelect.isFruitSelect(fruit.getFruitType());

        for (FruitSelectObservable item: observables) {
            item.notify(fruit, selected);
        }

        return selected;
    }
}
