/*
 * Unit checks of the Table layout math and of ScrollAction without any rendering. Table sizes and
 * positions are tested on a screen-sized table and on a small grid placed at an offset.
 * ScrollAction is tested for landing exactly on its target.
 */
package com.RenveDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.RenveDor.actions.ScrollAction;
import com.RenveDor.drawing.Point;
import com.RenveDor.drawing.Rectangle;
import com.RenveDor.drawing.Size;
import com.RenveDor.drawing.Table;
import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.Test;

public class RulesTest {
    private static void assertSize(int width, int height, Size size) {
        assertEquals(width, size.getWidth());
        assertEquals(height, size.getHeight());
    }

    @Test
    public void tableSpansKeepTheRoundingRemainderOnlyForTheWholeGrid() {
        // The expected values fit cells of 50 by 90, that is 1010 / 20 and 1085 / 12 rounded down,
        // yet a span of all 20 columns returns the full 1010, not 1000.
        Table screen = new Table(1010, 1085);
        assertSize(1010, 1085, screen.calculateSize(20, 12));
        assertSize(150, 90, screen.calculateSize(3, 1));
        assertSize(1010, 90, screen.calculateSize(20, 1));

        // Three columns across 100 give cells 33 wide and two rows across 50 give 25 high; cell
        // (2, 1) sits at 5 + 2 × 33 = 71 and 7 + 25 = 32.
        Table grid = new Table(new Rectangle(5, 7, 100, 50), 3, 2);
        assertSize(100, 25, grid.calculateSize(3, 1));
        Point point = grid.calculatePosition(2, 1);
        assertEquals(5 + 66, point.getPosX());
        assertEquals(7 + 25, point.getPosY());
    }

    @Test
    public void scrollLandsExactlyOnItsTarget() {
        Actor actor = new Actor();
        actor.setPosition(0, 30);
        // The action finishes on its third act(0), so it advances per call rather than by elapsed
        // time, and it ends exactly at (25, 5) with no drift.
        ScrollAction scroll = new ScrollAction(25, 5, 10);
        actor.addAction(scroll);
        assertFalse(scroll.act(0));
        assertFalse(scroll.act(0));
        assertTrue(scroll.act(0));
        assertEquals(25, actor.getX(), 0);
        assertEquals(5, actor.getY(), 0);
    }
}
