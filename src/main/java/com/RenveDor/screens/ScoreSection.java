/*
 * Score display for the centre of the top banner: creates a Score actor centred in the given
 * rectangle, starts it at 0, and registers it with the FruitSelectObserver singleton so
 * fruit-selection events reach it.
 */
package com.RenveDor.screens;

import com.RenveDor.actors.Score;
import com.RenveDor.drawing.Rectangle;
import com.RenveDor.drawing.Table;
import com.RenveDor.observers.FruitSelectObserver;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ScoreSection extends AbstractScreenSection {

    private Score score;
    private final Rectangle section;

    public ScoreSection(Rectangle section, Table layout) {
        super(layout);
        this.section = section;
    }

    @Override
    public void dispose() {
        score.dispose();
    }

    @Override
    protected void initialize(Table layout) {
        score = new Score();
        score.setSize(section.getSize().getWidth(), section.getSize().getHeight());
        Rectangle bound = score.getTextBounds();
        // Example: a section at x 160 that is 300 wide, holding text 100 wide, gives 150 - 50 +
        // 160 = 260.
        float x = ((section.getSize().getWidth() / 2) - (bound.getSize().getWidth() / 2)) + section.getPoint().getPosX();
        float y = (bound.getSize().getHeight() / 2) + (section.getSize().getHeight() / 2) + section.getPoint().getPosY();
        score.setPosition(x, y);
        score.setScore(0);
        // Registration happens once per initialize call; the score then updates without being
        // called directly by this section.
        FruitSelectObserver.getInstance().register(score);
    }
    public void reset(){
        score.reset();
        reorder();
    }

    public void reorder(){
        // A large index moves the score to the top of its parent, above the banner images.
        score.setZIndex(1001);
    }

    @Override
    public void render(Stage stage) {
        stage.addActor(score);
        score.setZIndex(1001);
    }
}
