/*
 * Receiver of scene notices that carry a list of integer values.
 */
package com.RenveDor.observers;

import java.util.ArrayList;

public interface SceneObservable {
    void notify(ArrayList<Integer> meta);
}
