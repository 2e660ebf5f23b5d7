package com.RenveDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.RenveDor.actors.AbstractFruit;
import com.RenveDor.actors.FruitSelect;
import com.RenveDor.actors.Live;
import com.RenveDor.actors.Score;
import com.RenveDor.animations.AbstractLevelAnimation;
import com.RenveDor.animations.AnimationCallback;
import com.RenveDor.animations.HModScrollAnimation;
import com.RenveDor.animations.HScrollAnimation;
import com.RenveDor.animations.StaticAnimation;
import com.RenveDor.animations.VModScrollAnimation;
import com.RenveDor.animations.VScrollAnimation;
import com.RenveDor.screens.GamePlayScreen;
import com.RenveDor.screens.GameScene;
import com.RenveDor.screens.MainScreen;
import com.badlogic.gdx.math.Vector2;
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
        driver = new GameDriver(null);
        driver.frames(3.5f);
        play();
    }

    @After
    public void tearDown() {
        driver.dispose();
    }

    /** Touches play and renders until the board shows, before any of its frames has run. */
    private void play() {
        driver.touch(driver.find("play.png"));
        while (!(driver.game.getScreen() instanceof GamePlayScreen))
            driver.game.render();
    }

    private int shown() {
        return driver.actors(FruitSelect.class).get(0).getFruitTypeSelected();
    }

    private AbstractFruit fruit(boolean ofShownType) {
        for (AbstractFruit fruit : driver.actors(AbstractFruit.class))
            if ((fruit.getFruitType() == shown()) == ofShownType) return fruit;
        return null;
    }

    private int score() {
        return driver.actors(Score.class).get(0).getScore();
    }

    private int quarters() {
        int quarters = 0;
        for (Live live : driver.actors(Live.class))
            quarters += GameDriver.<Integer>field(live, "life");
        return quarters;
    }

    private Set<Integer> typesOnBoard() {
        Set<Integer> types = new HashSet<>();
        for (AbstractFruit fruit : driver.actors(AbstractFruit.class))
            types.add(fruit.getFruitType());
        return types;
    }

    private void assertFreshBoard() {
        List<AbstractFruit> fruits = driver.actors(AbstractFruit.class);
        Set<Integer> cells = new HashSet<>();
        for (AbstractFruit fruit : fruits)
            cells.add(fruit.getColumn() * 5 + fruit.getRow());
        assertEquals(50, fruits.size());
        assertEquals(50, cells.size());
        assertEquals("000000", GameDriver.field(driver.actors(Score.class).get(0), "sScore"));
        assertEquals(3, driver.actors(Live.class).size());
        assertEquals(12, quarters());
    }

    @Test
    public void playShowsAFullBoardScoreAndHearts() {
        assertFreshBoard();
        assertTrue(typesOnBoard().contains(shown()));
    }

    @Test
    public void rightPicksScoreInARowAndAWrongPickDimsAHeart() {
        int total = 0;
        for (int award : new int[] {1, 3, 9, 9}) {
            AbstractFruit right = fruit(true);
            driver.touch(right);
            total += award;
            assertEquals(total, score());
            assertNull(right.getStage());
        }
        AbstractFruit wrong = fruit(false);
        driver.touch(wrong);
        assertNotNull(wrong.getStage());
        assertEquals(total, score());
        assertEquals(11, quarters());
        driver.touch(fruit(true));
        assertEquals(total + 1, score());
    }

    @Test
    public void theShownFruitMovesOnWhenItsTypeIsGone() {
        int gone = shown();
        GameScene scene = GameDriver.field(driver.game.getScreen(), "gameScene");
        for (AbstractFruit fruit = fruit(true); shown() == gone && fruit != null; fruit = fruit(true))
            driver.touch(fruit);
        assertFalse(typesOnBoard().contains(gone));
        assertEquals(typesOnBoard(), new HashSet<>(scene.getFruitsTypesInScene()));
        for (int i = 0; i < 3; i++) {
            assertTrue(typesOnBoard().contains(shown()));
            driver.frames(3.2f);
        }
    }

    @Test
    public void everyLevelAnimationBringsTheFruitsBackThenTheNextStarts() {
        final GameScene scene = GameDriver.field(driver.game.getScreen(), "gameScene");
        final AnimationCallback next = GameDriver.field(GameDriver.field(scene, "levelAnimation"), "callback");
        final Map<AbstractFruit, Vector2> cells = new HashMap<>();
        for (AbstractFruit fruit : scene.getFruits()) {
            cells.put(fruit, new Vector2(fruit.getX(), fruit.getY()));
            fruit.clearActions();
        }
        final List<String> done = new ArrayList<>();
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
        for (AbstractLevelAnimation animation : animations) {
            done.clear();
            scene.setAnimation(animation);
            for (int frame = 0; frame < 2000 && done.isEmpty(); frame++)
                driver.stage().act();
            assertEquals(animation.getClass().getSimpleName(), List.of("next"), done);
        }
    }

    @Test
    public void aClearedBoardBringsANewOne() {
        List<AbstractFruit> old = driver.actors(AbstractFruit.class);
        for (AbstractFruit fruit = fruit(true); fruit != null; fruit = fruit(true))
            driver.touch(fruit);
        assertTrue(driver.actors(AbstractFruit.class).isEmpty());
        driver.game.render();
        List<AbstractFruit> fresh = driver.actors(AbstractFruit.class);
        assertEquals(50, fresh.size());
        fresh.retainAll(old);
        assertTrue(fresh.isEmpty());
    }

    @Test
    public void twelveWrongPicksEndTheGameAndPlayStartsAFreshOne() {
        AbstractFruit wrong = fruit(false);
        for (int i = 0; i < 11; i++)
            driver.touch(wrong);
        driver.game.render();
        assertNull(driver.find("game-over.png"));
        driver.touch(wrong);
        driver.game.render();
        assertNotNull("game over after twelve wrong picks", driver.find("game-over.png"));
        driver.touch(driver.find("game-over.png"));
        assertTrue(driver.game.getScreen() instanceof MainScreen);
        driver.frames(0.3f);
        play();
        assertFreshBoard();
    }
}
