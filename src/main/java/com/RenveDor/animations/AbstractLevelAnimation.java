/*
 * Runs one scene2d action per scene fruit and calls an AnimationCallback once every fruit has
 * finished its motion or been removed from the game. Subclasses build the per-fruit motion. This
 * base keeps the pending fruits in one list, which both the end step of each action and the
 * FruitRemoveObserver hook shrink. Each instance registers with that shared observer on creation,
 * so dispose must be called to unregister it.
 */
package com.RenveDor.animations;

import com.RenveDor.actors.AbstractFruit;
import com.RenveDor.drawing.Rectangle;
import com.RenveDor.observers.FruitRemoveObservable;
import com.RenveDor.observers.FruitRemoveObserver;
import com.RenveDor.screens.GameScene;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;

import java.util.ArrayList;
import java.util.Collection;

public abstract class AbstractLevelAnimation implements LevelAnimation, FruitRemoveObservable{
    protected boolean finish = false;
    protected final ArrayList<AbstractFruit> fruits;
    protected final Rectangle section;
    private final AnimationCallback callback;
    private final GameScene scene;
    protected final int level;

    /**
     * Registers with the shared remove observer at once, so every instance needs dispose; this
     * form uses level 1.
     */
    public AbstractLevelAnimation(final GameScene scene, final AnimationCallback callback){
        fruits = new ArrayList<AbstractFruit>();
        section = scene.getRegion();
        this.scene = scene;
        this.callback = callback;
        FruitRemoveObserver.getInstance().register(this);
        level = 1;
    }

    public AbstractLevelAnimation(final GameScene scene, final AnimationCallback callback, final int level){
        fruits = new ArrayList<AbstractFruit>();
        section = scene.getRegion();
        this.scene = scene;
        this.callback = callback;
        FruitRemoveObserver.getInstance().register(this);
        this.level = level;
    }

    public boolean isFinish(){
        return fruits.size() == 0;
    }

    /**
     * With no fruits in the scene the loop adds no end step, so the callback is never called.
     */
    public void Execute(){
        final Collection<AbstractFruit> sceneFruits = scene.getFruits();
        fruits.addAll(sceneFruits);
        for (AbstractFruit fruit: sceneFruits) {
            onFinishFruit(fruit, onBuildFruit(fruit), callback);
        }
    }

    /**
     * Appends a final run step to the fruit's action: it drops the fruit from the pending list and
     * fires the callback when that list empties.
     */
    protected void onFinishFruit(final AbstractFruit fruit, ParallelAction action, final AnimationCallback callback) {
        action.addAction(Actions.run(new Runnable() {
            @Override
            public void run () {
                fruits.remove(fruit);
                if (isFinish() && callback != null)
                    callback.callback();
            }
        }));
        fruit.addAction(action);
    }

    /**
     * A fruit taken out of the game counts as finished, so the animation can still complete
     * without it.
     */
    @Override
    public void notify(AbstractFruit fruit) {
        fruits.remove(fruit);
        if (isFinish() && callback != null)
            callback.callback();
    }

    protected abstract ParallelAction onBuildFruit(AbstractFruit fruit);

    @Override
    public void dispose(){
        fruits.clear();
        FruitRemoveObserver.getInstance().unRegister(this);
    }
}
