/*
 * Lazily created shared registry that hands each score value to every registered receiver in
 * registration order.
 */
package com.RenveDor.observers;

import java.util.ArrayList;

public class ScoreObserver {
    private final ArrayList<ScoreObservable> ScoreObservables;
    private static ScoreObserver instance = null;

    private ScoreObserver(){
        ScoreObservables = new ArrayList<ScoreObservable>();
    }

    public static ScoreObserver getInstance(){
        if(instance == null)
            instance = new ScoreObserver();
        return instance;
    }

    public void register(ScoreObservable observable){
        ScoreObservables.add(observable);
    }

    /**
     * With no per-receiver unregister, this is how receivers are dropped, all at once.
     */
    public void clear(){
        ScoreObservables.clear();
    }

    public void notify(int score){
        for (ScoreObservable item: ScoreObservables) {
            item.notify(score);
        }
    }
}
