/*
 * Scrolls each fruit off one horizontal edge of the region, wraps it to the opposite edge and
 * scrolls it back, with the direction alternating by row.
 */
package com.RenveDor.animations;

import com.RenveDor.actions.ScrollAction;
import com.RenveDor.actors.AbstractFruit;
import com.RenveDor.screens.GameScene;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class HModScrollAnimation extends AbstractLevelAnimation {

    public HModScrollAnimation(final GameScene scene, final AnimationCallback callback, final int level){
        super(scene, callback, level);
    }

    @Override
    protected ParallelAction onBuildFruit(AbstractFruit fruit) {
        final SequenceAction sa2 = new SequenceAction();
        final int w = section.getSize().getWidth();
        // Even rows leave to the right and come back from the left; odd rows do the reverse. With
        // width 480 and a fruit at x 100 that is 60 wide, an even row goes to 481, jumps to -60,
        // then returns to 100.
        if(fruit.getRow() % 2 == 0){
            sa2.addAction(new ScrollAction(w + 1, fruit.getY(), level));
            sa2.addAction(Actions.moveTo(0 - fruit.getWidth(), fruit.getY()));
            sa2.addAction(new ScrollAction(fruit.getX(), fruit.getY(), level));
        }else{
            sa2.addAction(new ScrollAction(0 - fruit.getWidth(), fruit.getY(), level));
            sa2.addAction(Actions.moveTo(w + 1, fruit.getY()));
            sa2.addAction(new ScrollAction(fruit.getX(), fruit.getY(), level));
        }
        return sa2;
    }

}
