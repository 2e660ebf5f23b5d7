/*
 * Top-level libGDX game that owns the three screens and switches among them. create shows ads if
 * the controller reports them available, fixes the screen size and banner height, then builds the
 * screens and opens the main one. Screens move around through startGame, mainGame, aboutGame and
 * gameOverGame. createTableLayout supplies a grid sized to the screen height minus the banner.
 */
package com.RenveDor;

import com.RenveDor.Factories.TextureFactory;
import com.RenveDor.drawing.Table;
import com.RenveDor.screens.AboutScreen;
import com.RenveDor.screens.GamePlayScreen;
import com.RenveDor.screens.MainScreen;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

public class ZombieGame extends Game {
	private MainScreen mainScreen;
	private AboutScreen aboutScreen;
	private GamePlayScreen gamePlayScreen;
	/**
	 * Zero means the size is unknown, and calculateDimensions then reads the real size from
	 * Gdx.graphics.
	 */
	private int width = 0 ;
	private int height = 0;
	private int bannerHeight = 0;
	private AdsController adsController;

	/**
	 * Leaves width and height at 0, so the size is taken from the display in create.
	 */
	public ZombieGame(AdsController adsController){
		if (adsController != null)  this.adsController = adsController;
		else this.adsController = new DummyAdsController();

	}

	public ZombieGame(AdsController adsController, int width, int height){
		this.height = height;
		this.width = width;

		setAdsController(adsController);
	}

	private void setAdsController(AdsController adsController){
		if (adsController != null)  this.adsController = adsController;
		else this.adsController = new DummyAdsController();
	}

	/**
	 * Must run from create rather than a constructor, because Gdx.graphics is set up only once the
	 * app is running. Only width is tested, so a zero width with a nonzero height still takes both
	 * values from the display.
	 */
	private void calculateDimensions(){
		if(width == 0 ){
			height = Gdx.graphics.getHeight();
			width = Gdx.graphics.getWidth();
		}

		if(adsController.isAvailable()) bannerHeight = adsController.getBannerAdHeight();


	}
	
	@Override
	public void create () {
		if(adsController.isAvailable()) {
			adsController.showBannerAd();
			// Closing the ad goes back to the game.
			adsController.showInterstitialAd(new Runnable() {
				@Override
				public void run() {
					System.out.println("Interstitial app closed");
				}
			});
		}else{
            System.out.println("Interstitial ad not (yet) loaded");
        }
		// Runs before any screen is created, so width, height and bannerHeight are already set
		// when the screens are built.
		calculateDimensions();

		mainScreen = new MainScreen(this);
		gamePlayScreen = new GamePlayScreen(this);
		aboutScreen = new AboutScreen(this);

		setScreen(mainScreen);
	}

	public void startGame(){
		setScreen(gamePlayScreen);
	}

	public void mainGame(){
		setScreen(mainScreen);
	}

	public void aboutGame(){
		setScreen(aboutScreen);
	}

	public void gameOverGame(){
		// The same GamePlayScreen instance is kept and shown again by the next startGame.
		gamePlayScreen.dispose();
		setScreen(mainScreen);
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width,height);
	}

	public int getWidth(){
		return width;
	}

	public int getHeight(){
		return height;
	}

	public Table createTableLayout(){
		// Example: a 1920x1080 display with a 100-pixel banner gives a 1920x980 table.
		int h = getHeight() - bannerHeight;
		int w = getWidth();

		return new Table(w, h);
	}

	@Override
	public void dispose () {
		// Textures are released first; super.dispose then hides the current screen.
		TextureFactory.dispose();

		super.dispose();
	}
}
