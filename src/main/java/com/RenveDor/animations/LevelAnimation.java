/*
 * Contract for a level animation: start it, poll whether it has finished, and dispose it.
 */
package com.RenveDor.animations;

import com.badlogic.gdx.utils.Disposable;

public interface LevelAnimation extends Disposable {
    boolean isFinish();
    void Execute();
}
