/*
 * A scene2d actor that shows a six-digit, zero-padded score in a bitmap font whose scale follows
 * the actor's height. It receives fruit-selection results through notify: a success adds a bonus
 * that grows with the streak, and a failure resets the streak. Each score change is pushed to the
 * ScoreObserver singleton, and dispose releases the font.
 */
package com.RenveDor.actors;

import com.RenveDor.drawing.Rectangle;
import com.RenveDor.observers.FruitSelectObservable;
import com.RenveDor.observers.ScoreObserver;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

public class Score extends Actor implements FruitSelectObservable, Disposable {

    private int score;
    private String sScore;
    private int inc;
    private BitmapFont bitmapFont;
    private boolean isPause;
    private float scale;

    public Score() {
        super();
        score = 0;
        sScore = "0";
        inc = 0;
        bitmapFont = new BitmapFont(Gdx.files.internal("font.fnt"));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color col = getColor();
        batch.setColor(col.r, col.g, col.b, col.a * parentAlpha);

        bitmapFont.setColor(0.7255f, 0.7686f, 0.9176f, 1);
        bitmapFont.draw(batch, sScore, getX(), getY());
    }

    /**
     * The text is measured on "000000", so the bounds stay the same while the score fits in six
     * digits. Sizes are cut to whole pixels.
     */
    public Rectangle getTextBounds() {
        GlyphLayout layout = new GlyphLayout();
        layout.setText(bitmapFont, formatValue(0));
        return new Rectangle((int) getX(), (int) getY(), (int) layout.width, (int) layout.height);
    }

    public int getScore() {
        return score;
    }

    @Override
    public void setSize(float width, float height) {
        // Only the height sets the font scale. For example, a height of 90 gives a scale of 0.5.
        scale = height / 180;
        bitmapFont.getData().setScale(scale);
        super.setSize(width, height);
    }

    public void setScore(int score) {
        this.score = score;
        sScore = formatValue(this.score);
        ScoreObserver.getInstance().notify(this.score);
    }

    private void addScore(int value) {
        this.score += value;
        sScore = formatValue(this.score);
        ScoreObserver.getInstance().notify(this.score);
    }

    private String formatValue(int score) {
        return String.format("%06d", score);
    }

    /**
     * The points are inc + 1, and then inc grows until it reaches at least 3. From inc = 0 this
     * gives 1 (inc becomes 2), then 3 (inc becomes 2 + 3 × 2 = 8), then 9 for every later success.
     */
    public void success() {
        addScore(inc + 1);

        if (inc < 3)
            inc += (inc + 1) * 2;
    }

    /**
     * Ends the streak, so the next success is worth 1 again.
     */
    public void fail() {
        inc = 0;
    }

    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void dispose() {
        bitmapFont.dispose();
    }

    @Override
    public void notify(AbstractFruit fruit, boolean success) {
        if (success)
            success();
        else
            fail();
    }

    public boolean isPause() {
        return isPause;
    }

    /**
     * Setting the score to zero goes through setScore, so observers hear about the reset too.
     */
    public void reset() {
        isPause = false;
        setScore(0);
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }
}
