/*
 * End-to-end checks of play on the board. Right picks score in a growing streak, and a wrong pick
 * costs a quarter heart and resets the streak. The shown fruit moves on when its type runs out,
 * and each level animation puts the fruits back and starts the next one. A cleared board is
 * refilled at the same level, and twelve wrong picks end the game and free the top bar texture.
 */
package com.RenveDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.RenveDor.actors.AbstractFruit;
import com.RenveDor.animations.AbstractLevelAnimation;
import com.RenveDor.animations.AnimationCallback;
import com.RenveDor.animations.HModScrollAnimation;
import com.RenveDor.animations.HScrollAnimation;
import com.RenveDor.animations.StaticAnimation;
import com.RenveDor.animations.VModScrollAnimation;
import com.RenveDor.animations.VScrollAnimation;
import com.RenveDor.screens.GameScene;
import com.RenveDor.screens.MainScreen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlayTest {
    private GameDriver driver;

    @Before
    public void setUp() {
        driver = GameDriver.playing();
    }

    @After
    public void tearDown() {
        driver.dispose();
    }

    private Set<Integer> typesOnBoard() {
        Set<Integer> types = new HashSet<>();
        for (AbstractFruit fruit : driver.actors(AbstractFruit.class))
            types.add(fruit.getFruitType());
        return types;
    }

    @Test
    public void playShowsAFullBoardScoreAndHearts() {
        driver.assertFreshBoard();
        // The shown type is always one still on the board.
        assertTrue(typesOnBoard().contains(driver.shown()));
    }

    @Test
    public void rightPicksScoreInARowAndAWrongPickDimsAHeart() {
        int total = 0;
        // Consecutive right picks score 1, 3, 9 and then 9 again, giving running totals of 1, 4,
        // 13 and 22.
        for (int award : new int[] {1, 3, 9, 9}) {
            AbstractFruit right = driver.fruit(true);
            driver.touch(right);
            total += award;
            assertEquals(total, driver.score());
            // A right pick removes its fruit from the stage.
            assertNull(right.getStage());
        }
        AbstractFruit wrong = driver.fruit(false);
        driver.touch(wrong);
        // A wrong pick leaves its fruit on the stage, keeps the score at 22 and takes the quarters
        // from 12 to 11.
        assertNotNull(wrong.getStage());
        assertEquals(total, driver.score());
        assertEquals(11, driver.quarters());
        driver.touch(driver.fruit(true));
        // The next right pick scores 1, so the wrong pick reset the streak.
        assertEquals(total + 1, driver.score());
    }

    @Test
    public void theShownFruitMovesOnWhenItsTypeIsGone() {
        int gone = driver.shown();
        GameScene scene = GameDriver.field(driver.game.getScreen(), "gameScene");
        // Touches right fruits until the shown type changes or none of that type is left.
        for (AbstractFruit fruit = driver.fruit(true); driver.shown() == gone && fruit != null; fruit = driver.fruit(true))
            driver.touch(fruit);
        assertFalse(typesOnBoard().contains(gone));
        // The scene's own list of types agrees with what the stage holds.
        assertEquals(typesOnBoard(), new HashSet<>(scene.getFruitsTypesInScene()));
        for (int i = 0; i < 3; i++) {
            assertTrue(typesOnBoard().contains(driver.shown()));
            // Each wait is 96 frames, and after each one the shown type is still on the board.
            driver.frames(3.2f);
        }
    }

    @Test
    public void everyLevelAnimationBringsTheFruitsBackThenTheNextStarts() {
        final GameScene scene = GameDriver.field(driver.game.getScreen(), "gameScene");
        // Keeps the running animation's own callback, so that check can chain to it and the scene
        // moves on as normal.
        final AnimationCallback next = GameDriver.field(GameDriver.field(scene, "levelAnimation"), "callback");
        final Map<AbstractFruit, Vector2> cells = new HashMap<>();
        for (AbstractFruit fruit : scene.getFruits()) {
            cells.put(fruit, new Vector2(fruit.getX(), fruit.getY()));
            // Clearing the actions leaves each fruit on its recorded cell before the first
            // animation runs.
            fruit.clearActions();
        }
        final List<String> done = new ArrayList<>();
        // When an animation ends, check records "away" if any fruit is off its cell. It then calls
        // the original callback and records "next" if the scene's levelAnimation changed.
        AnimationCallback check = new AnimationCallback() {
            @Override
            public void callback() {
                Object finished = GameDriver.field(scene, "levelAnimation");
                for (AbstractFruit fruit : scene.getFruits())
                    if (!cells.get(fruit).equals(new Vector2(fruit.getX(), fruit.getY()))) done.add("away");
                next.callback();
                if (GameDriver.field(scene, "levelAnimation") != finished) done.add("next");
                // Stops the next animation so that the following one starts from the cells.
                for (AbstractFruit fruit : scene.getFruits())
                    fruit.clearActions();
            }
        };
        List<AbstractLevelAnimation> animations = List.of(new StaticAnimation(scene, check, 4),
            new VScrollAnimation(scene, check, 4), new HScrollAnimation(scene, check, 4),
            new HModScrollAnimation(scene, check, 4), new VModScrollAnimation(scene, check, 4));
        // Each of the five animation types is run in turn from the same cells.
        for (AbstractLevelAnimation animation : animations) {
            done.clear();
            scene.setAnimation(animation);
            // Stage.act() uses the mocked 1/30 s delta, so 2000 acts give each animation up to
            // about 66 s; the loop stops at the first entry recorded.
            for (int frame = 0; frame < 2000 && done.isEmpty(); frame++)
                driver.stage().act();
            // Exactly ["next"] means every fruit ended on its cell and a new animation took over;
            // the class name labels a failure.
            assertEquals(animation.getClass().getSimpleName(), List.of("next"), done);
        }
    }

    @Test
    public void aClearedBoardBringsANewOneAtTheSameLevel() {
        driver.click("options.png");
        driver.frames(12.1f);
        driver.click("continue.png");
        // After 12.1 s with options open and then continue, the screen's private level reads 2.
        assertEquals(2, (int) GameDriver.field(driver.game.getScreen(), "level"));
        List<AbstractFruit> old = driver.actors(AbstractFruit.class);
        // Because the shown type moves on as each type runs out, picking right fruits until none
        // is left clears the whole board.
        for (AbstractFruit fruit = driver.fruit(true); fruit != null; fruit = driver.fruit(true))
            driver.touch(fruit);
        assertTrue(driver.actors(AbstractFruit.class).isEmpty());
        // One render is enough to refill the board with 50 new fruits, none of them old, while the
        // level stays at 2.
        driver.game.render();
        List<AbstractFruit> fresh = driver.actors(AbstractFruit.class);
        assertEquals(50, fresh.size());
        fresh.retainAll(old);
        assertTrue(fresh.isEmpty());
        assertEquals(2, (int) GameDriver.field(driver.game.getScreen(), "level"));
    }

    @Test
    public void twelveWrongPicksEndTheGameAndPlayStartsAFreshOne() {
        // Keeps the top bar's texture so that the test can check later that it was freed.
        Image strip = GameDriver.field(GameDriver.field(driver.game.getScreen(), "topSection"), "bn");
        Texture texture = ((TextureRegionDrawable) strip.getDrawable()).getRegion().getTexture();
        AbstractFruit wrong = driver.fruit(false);
        // A wrong fruit stays on the stage, so the same one can be picked again; 11 misses leave 1
        // quarter and no game over, and the twelfth ends the game.
        for (int i = 0; i < 11; i++)
            driver.touch(wrong);
        driver.game.render();
        assertNull(driver.find("game-over.png"));
        driver.touch(wrong);
        driver.game.render();
        assertNotNull("game over after twelve wrong picks", driver.find("game-over.png"));
        driver.touch(driver.find("game-over.png"));
        assertTrue(driver.game.getScreen() instanceof MainScreen);
        // A disposed texture has handle 0, and its pixmap is disposed with it.
        assertEquals("top bar texture freed", 0, texture.getTextureObjectHandle());
        assertTrue(((PixmapTextureData) texture.getTextureData()).consumePixmap().isDisposed());
        driver.frames(0.3f);
        // The menu gets nine frames, then play must give a fresh board.
        driver.play();
        driver.assertFreshBoard();
    }
}
