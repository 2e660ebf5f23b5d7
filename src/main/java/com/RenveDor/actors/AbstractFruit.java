/*
 * An abstract animated fruit actor with a grid row and column. On each unpaused act it shows a
 * frame from one of two looping animations: `anZ` while the FruitSelectObserver singleton reports
 * this fruit's type as selected, and `an` otherwise. Subclasses must build both animations in
 * initialize() before the first act.
 */
package com.RenveDor.actors;

import com.RenveDor.observers.FruitSelectObserver;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class AbstractFruit extends AbstractActor {
    protected final int fruitType;
    private int row;
    private int column;

    protected Animation<TextureRegion> an;
    protected Animation<TextureRegion> anZ;
    private float stateTime = 0;

    public AbstractFruit(int fruitType) {
        super();
        this.fruitType = fruitType;
    }

    abstract public void initialize();

    public void act(float delta) {
        if (!isPause) {
            // Both animations read the same stateTime, so when the selection changes the new
            // animation continues at the same time offset instead of restarting. While paused, the
            // clock does not advance and super.act is skipped.
            region = !FruitSelectObserver.getInstance().isFruitTypeSelected(fruitType)
                ? an.getKeyFrame(stateTime += delta, true)
                : anZ.getKeyFrame(stateTime += delta, true);

            super.act(delta);
        }
    }

    public int getFruitType() {
        return fruitType;
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }
}
