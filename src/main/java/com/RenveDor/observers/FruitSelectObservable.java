/*
 * Receiver told about a fruit together with whether it counts as selected.
 */
package com.RenveDor.observers;

import com.RenveDor.actors.AbstractFruit;

public interface FruitSelectObservable {
    void notify(AbstractFruit fruit, boolean selected);
}
