/*
 * Lazily created shared registry that passes each scene notice, with its integer list, to every
 * registered receiver in order.
 */
package com.RenveDor.observers;

import java.util.ArrayList;

public class SceneObserver {
    private final ArrayList<SceneObservable> fruitObservables;
    private static SceneObserver instance = null;

    private SceneObserver(){
        fruitObservables = new ArrayList<SceneObservable>();
    }

    public static SceneObserver getInstance(){
        if(instance == null)
            instance = new SceneObserver();
        return instance;
    }

    public void register(SceneObservable observable){
        fruitObservables.add(observable);
    }

    public void clear(){fruitObservables.clear();}

    /**
     * Every receiver gets the same list instance, so changes one receiver makes are visible to the
     * rest.
     */
    public void notify(ArrayList<Integer> meta){
        for (SceneObservable item: fruitObservables) {
            item.notify(meta);
        }
    }
}
