/*
 * Scrolls every fruit to the far vertical edge of the region, jumps it just beyond the opposite
 * edge and scrolls it back into place.
 */
package com.RenveDor.animations;

import com.RenveDor.actions.ScrollAction;
import com.RenveDor.actors.AbstractFruit;
import com.RenveDor.screens.GameScene;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class VScrollAnimation extends AbstractLevelAnimation {

    public VScrollAnimation(final GameScene scene, final AnimationCallback callback, final int level){
        super(scene, callback, level);
    }

    @Override
    protected ParallelAction onBuildFruit(AbstractFruit fruit) {
        final int y = section.getPoint().getPosY() + section.getSize().getHeight();
        final SequenceAction sa2 = new SequenceAction();
        // Leaving at posY + height and restarting at minus the fruit height keeps the jump outside
        // the region.
        sa2.addAction(new ScrollAction(fruit.getX(), y, level));
        sa2.addAction(Actions.moveTo(fruit.getX(), 0 - fruit.getHeight()));
        sa2.addAction(new ScrollAction(fruit.getX(), fruit.getY(), level));
        return sa2;
    }
}
