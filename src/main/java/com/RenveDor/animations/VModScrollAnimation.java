/*
 * Scrolls each fruit off one vertical edge of the region, wraps it to the opposite edge and
 * scrolls it back, with the direction alternating by column.
 */
package com.RenveDor.animations;

import com.RenveDor.actions.ScrollAction;
import com.RenveDor.actors.AbstractFruit;
import com.RenveDor.screens.GameScene;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class VModScrollAnimation extends AbstractLevelAnimation {

    public VModScrollAnimation(final GameScene scene, final AnimationCallback callback, final int level){
        super(scene, callback, level);
    }

    @Override
    protected ParallelAction onBuildFruit(AbstractFruit fruit) {
        final int y = section.getPoint().getPosY() + section.getSize().getHeight();
        final SequenceAction sa2 = new SequenceAction();
        // Even columns scroll to posY + height, jump to minus the fruit height and scroll back;
        // odd columns do the reverse. For a region at y 0 that is 800 high and a 60-high fruit at
        // y 300, an even column goes to 800, then to -60, then back to 300.
        if(fruit.getColumn() % 2 == 0){
            sa2.addAction(new ScrollAction(fruit.getX(), y, level));
            sa2.addAction(Actions.moveTo(fruit.getX(), 0 - fruit.getHeight()));
            sa2.addAction(new ScrollAction(fruit.getX(), fruit.getY(), level));
        }else{
            sa2.addAction(new ScrollAction(fruit.getX(), 0 - fruit.getHeight(), level));
            sa2.addAction(Actions.moveTo(fruit.getX(), y));
            sa2.addAction(new ScrollAction(fruit.getX(), fruit.getY(), level));
        }
        return sa2;
    }

}
