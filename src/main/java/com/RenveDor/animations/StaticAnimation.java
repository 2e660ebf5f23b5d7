/*
 * Keeps each fruit still for a time that depends on the level, then reports it finished.
 */
package com.RenveDor.animations;

import com.RenveDor.actors.AbstractFruit;
import com.RenveDor.screens.GameScene;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class StaticAnimation extends AbstractLevelAnimation {
    public StaticAnimation(final GameScene scene, final AnimationCallback callback, final int level){
        super(scene, callback, level);
    }

    @Override
    protected ParallelAction onBuildFruit(AbstractFruit fruit) {
        final SequenceAction sa2 = new SequenceAction();
        // The delay is 4 / level seconds: level 1 waits 4 and level 4 waits 1; level 0 gives an
        // infinite delay.
        sa2.addAction(Actions.delay((1f/level ) * 4));
        return sa2;
        }
}
