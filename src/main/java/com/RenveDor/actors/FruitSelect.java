/*
 * Holds the currently chosen fruit type and re-picks it at random from a candidate list. A pick
 * happens immediately on notify and then after each 3 seconds of unpaused time. Each pick shows
 * either the fruit's "S" texture or a question-mark texture. The timer reuses the list stored by
 * the last non-empty notify, so notify must supply one before the first three seconds pass.
 */
package com.RenveDor.actors;

import com.RenveDor.Factories.FruitTexture;
import com.RenveDor.Factories.TextureFactory;
import com.RenveDor.observers.SceneObservable;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.Random;

public class FruitSelect extends AbstractActor implements SceneObservable, Disposable {
    private int fruitTypeSelected = 0;
    private int seconds = 3;
    private float lastDelta = 0;
    private ArrayList<Integer> list;

    public int getFruitTypeSelected() {
        return fruitTypeSelected;
    }

    private void setFruitSelected(final int fruitSelected) {
        fruitTypeSelected = fruitSelected;

        // nextInt(4) gives 0 to 3 and only 1 hides the fruit. So about 3 picks in 4 show the
        // fruit, and 1 in 4 shows the question mark.
        String fruitTexture = showFruit() ?
            String.format("%sS.png", FruitTexture.getFruitTexture(fruitSelected))
            : "question.png";

        // A fixed 128x128 area is taken from the texture's top-left corner, whatever the texture's
        // real size.
        region = new TextureRegion(TextureFactory.getTexture(fruitTexture), 128, 128);
    }

    private boolean showFruit() {
        int randomValue = new Random().nextInt(4);
        return randomValue != 1;
    }

    public boolean isFruitSelect(int fruitType) {
        return getFruitTypeSelected() == fruitType;
    }

    private void updateFruitSelected(float deltaTime) {
        // With 1/60 s frames, lastDelta passes 3 after about 180 frames. The next frame then
        // re-picks and resets to 0 without adding its delta or keeping the surplus, so each period
        // runs slightly over 3 seconds.
        if (lastDelta < seconds)
            lastDelta += deltaTime;
        else {
            changeFruitSelected(list);
            lastDelta = 0;
        }
    }

    private void changeFruitSelected(ArrayList<Integer> list) {
        // An empty list is ignored, so the previous fruit and the previous stored list stay in
        // place.
        if (!list.isEmpty()) {
            this.list = list;
            int fruitSelected = randomFruit(list);
            setFruitSelected(fruitSelected);
        }
    }

    /**
     * The pick is uniform over indices, so a type listed twice is twice as likely to be chosen.
     */
    private int randomFruit(ArrayList<Integer> list) {
        Random random = new Random();
        int index = random.nextInt(list.size());

        return list.get(index);
    }

    public void act(float delta) {
        if (!isPause) {
            super.act(delta);
            updateFruitSelected(delta);
        }
    }

    @Override
    public void notify(ArrayList<Integer> list) {
        changeFruitSelected(list);
    }
}
