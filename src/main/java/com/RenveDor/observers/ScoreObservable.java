/*
 * Receiver of score updates passed as a plain integer.
 */
package com.RenveDor.observers;

public interface ScoreObservable {
    void notify(int score);
}
