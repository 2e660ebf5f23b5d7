/*
 * Scrolls every fruit out past the right edge of the region, jumps it just beyond the left edge
 * and scrolls it back into its place.
 */
package com.RenveDor.animations;

import com.RenveDor.actions.ScrollAction;
import com.RenveDor.actors.AbstractFruit;
import com.RenveDor.screens.GameScene;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class HScrollAnimation  extends AbstractLevelAnimation {

    public HScrollAnimation(final GameScene scene, final AnimationCallback callback, final int level){
        super(scene, callback, level);
    }

    @Override
    protected ParallelAction onBuildFruit(AbstractFruit fruit) {
        final int w = section.getSize().getWidth();
        final SequenceAction sa2 = new SequenceAction();
            // Going to w + 1 and restarting at minus the fruit width keeps the jump out of view at
            // both ends.
            sa2.addAction(new ScrollAction(w + 1, fruit.getY(), level));
        sa2.addAction(Actions.moveTo(0 - fruit.getWidth(), fruit.getY()));
            sa2.addAction(new ScrollAction(fruit.getX(), fruit.getY(), level));
        return sa2;
    }

}
