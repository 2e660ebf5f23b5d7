/*
 * Receiver of notices that a fruit was removed from the game.
 */
package com.RenveDor.observers;

import com.RenveDor.actors.AbstractFruit;

public interface FruitRemoveObservable {
    void notify(AbstractFruit fruit);
}
