/*
 * End-to-end checks of the options menu and the egg on the game board. Options pauses every fruit
 * and the selector and continue resumes them. Reset builds a new board with a fresh score and
 * hearts, and exit returns to the menu, from which play starts a fresh game. A score of 2000 shows
 * the egg and pauses the board until it is touched.
 */
package com.RenveDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.RenveDor.actors.AbstractFruit;
import com.RenveDor.actors.Score;
import com.RenveDor.screens.MainScreen;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Collections;
import java.util.List;

public class OptionsTest {
    private GameDriver driver;

    @Before
    public void setUp() {
        // Each test starts on the board before the board's first frame.
        driver = GameDriver.playing();
    }

    @After
    public void tearDown() {
        driver.dispose();
    }

    @Test
    public void optionsPauseTheBoardAndContinueResumes() {
        driver.click("options.png");
        driver.assertPaused(true);
        assertNotNull(driver.find("exit.png"));
        assertNotNull(driver.find("reset.png"));
        driver.click("continue.png");
        assertNull(driver.find("continue.png"));
        driver.assertPaused(false);
    }

    @Test
    public void resetGivesANewBoardScoreAndHearts() {
        // Two right picks and one wrong pick leave a score of 4 and 11 quarters, so the reset has
        // something to undo.
        driver.touch(driver.fruit(true));
        driver.touch(driver.fruit(true));
        driver.touch(driver.fruit(false));
        List<AbstractFruit> old = driver.actors(AbstractFruit.class);
        driver.click("options.png");
        driver.click("reset.png");
        driver.assertFreshBoard();
        // Reset creates new fruit objects rather than reusing the old ones.
        assertTrue(Collections.disjoint(old, driver.actors(AbstractFruit.class)));
        driver.assertPaused(false);
        driver.touch(driver.fruit(true));
        // The first right pick after reset scores 1 again, so the run of right picks starts over.
        assertEquals(1, driver.score());
    }

    @Test
    public void exitReturnsToTheMenuAndTheNextGameHearsItsScore() {
        driver.touch(driver.fruit(true));
        driver.click("options.png");
        driver.click("exit.png");
        assertTrue(driver.game.getScreen() instanceof MainScreen);
        // Nine frames let the menu settle before its play button is touched.
        driver.frames(0.3f);
        driver.play();
        driver.assertFreshBoard();
        driver.actors(Score.class).get(0).setScore(2000);
        // The egg appears in the second game too, so score changes still reach it after a return
        // through the menu.
        assertNotNull(driver.find("egg.png"));
    }

    @Test
    public void theEggPausesTheGameUntilTouched() {
        // Setting the score directly is enough; no frame needs to run for the egg to show.
        driver.actors(Score.class).get(0).setScore(2000);
        assertNotNull(driver.find("egg.png"));
        driver.assertPaused(true);
        driver.touch(driver.find("egg.png"));
        assertNull(driver.find("egg.png"));
        driver.assertPaused(false);
    }
}
