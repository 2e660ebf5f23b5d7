/*
 * End-to-end checks of game start and the main menu. Loading shows first and every texture is
 * loaded within 3.5 s, after which the menu shows three buttons. The about screen opens and
 * returns, exit closes the application, and a mocked ads controller shrinks the layout by its
 * banner height.
 */
package com.RenveDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.RenveDor.Factories.TextureFactory;
import com.RenveDor.actors.Button;
import com.RenveDor.actors.MainFruit;
import com.RenveDor.screens.AboutScreen;
import com.RenveDor.screens.MainScreen;
import org.junit.After;
import org.junit.Test;

public class MenuTest {
    private GameDriver driver;

    @After
    public void tearDown() {
        // The driver is null when its constructor failed, so there is nothing to dispose.
        if (driver != null) driver.dispose();
    }

    private void startMenu(AdsController ads) {
        driver = new GameDriver(ads);
        // Checked before any frame runs, so the loading image is on screen while the textures are
        // still unloaded.
        assertNotNull("loading image before the textures", driver.find("loading.png"));
        assertFalse(TextureFactory.isLoaded());
        driver.frames(3.5f);
    }

    @Test
    public void startLoadsEveryTextureThenShowsTheMenu() {
        startMenu(null);
        assertTrue(TextureFactory.isLoaded());
        assertEquals(3, driver.actors(Button.class).size());
        assertNotNull(driver.find("play.png"));
        assertNotNull(driver.find("exit.png"));
        assertNotNull(driver.find("btnabout.png"));
        assertEquals(1, driver.actors(MainFruit.class).size());
    }

    @Test
    public void aboutOpensAndOkReturnsToTheMenu() {
        startMenu(null);
        driver.click("btnabout.png");
        assertTrue(driver.game.getScreen() instanceof AboutScreen);
        assertNotNull(driver.find("about.png"));
        driver.click("ok.png");
        assertTrue(driver.game.getScreen() instanceof MainScreen);
        assertNotNull(driver.find("play.png"));
    }

    @Test
    public void exitClosesTheApplication() {
        startMenu(null);
        driver.click("exit.png");
        verify(driver.app).exit();
    }

    @Test
    public void adsWithNoControllerLeaveTheWholeHeight() {
        startMenu(null);
        // With no controller, the layout keeps the full display height.
        assertEquals(Constants.HEIGHT, driver.game.createTableLayout().getLayout().getSize().getHeight());
    }

    @Test
    public void anAvailableControllerShowsItsBannerAndTakesItsHeight() {
        AdsController ads = mock(AdsController.class);
        when(ads.isAvailable()).thenReturn(true);
        when(ads.getBannerAdHeight()).thenReturn(90);
        // The stubbed interstitial runs its Runnable at once, so whatever the game passes there
        // runs during the test; never() then confirms that this does not exit the application.
        doAnswer(call -> { ((Runnable) call.getArgument(0)).run(); return null; }).when(ads).showInterstitialAd(any());
        startMenu(ads);
        verify(ads).showBannerAd();
        verify(driver.app, never()).exit();
        // A 90-pixel banner leaves 1080 - 90 = 990 pixels for the layout.
        assertEquals(Constants.HEIGHT - 90, driver.game.createTableLayout().getLayout().getSize().getHeight());
    }
}
