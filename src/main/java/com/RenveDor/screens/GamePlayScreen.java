package com.RenveDor.screens;

import com.RenveDor.Factories.AnimationFactory;
import com.RenveDor.Factories.TextureFactory;
import com.RenveDor.ZombieGame;
import com.RenveDor.animations.AnimationCallback;
import com.RenveDor.drawing.Table;
import com.RenveDor.observers.FruitRemoveObserver;
import com.RenveDor.observers.FruitSelectObserver;
import com.RenveDor.observers.SceneObserver;
import com.RenveDor.observers.ScoreObservable;
import com.RenveDor.observers.ScoreObserver;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.FitViewport;

/**
 * Main play screen. It owns the fruit grid, the score and lives section, and the game-over modal,
 * and tracks the level.
 */
public class GamePlayScreen extends AbstractScreen implements ScoreObservable
{
	private float seconds = 0;
	private int level=1;
	private boolean eggShow = false;
	private Stage stage;
	private Image back;
	private GameScene gameScene;
	private TopSection topSection;
	private Table layout;
	private GameOverSection gameOverSection;

	public GamePlayScreen(ZombieGame game)  
	{
		super(game);
	}

	@Override
	public void show() 
	{
		initialice();
		// dibuja la imagen de fondo del juego
		stage.addActor(back);
		// Every new game starts at level 1; a new board keeps the level.
		level = 1;
		createScene();
		// dibuja el puntaje y las vidas
		topSection.render(stage);
	}

	public void reset()
	{
		createScene();
		topSection.reset();
		seconds = 0;
		level=1;
	}
	
	private void createScene()
	{

		gameScene.create();
		gameScene.setAnimation(AnimationFactory.createAnimation(gameScene, new AnimationCallback(){
			@Override
			public void callback() {
				// Each finished animation starts the next one at the current level and passes
				// itself as callback, so the chain keeps running.
				gameScene.setAnimation(AnimationFactory.createAnimation(gameScene, level, this));
				// The new animation may add actors on top, so the top bar is lifted again.
				reorder();
			}
		}));
		gameScene.render(stage);
		
	}

	private void reorder()
	{
		topSection.reorder();
	}

	/**
	 * Metodo que se llama cuando se cambia de tamaño de la ventana.
	 * @param width
	 * @param height
	 */
	@Override
	public void resize(int width, int height)
	{
		if (null != stage)
		{
			stage.getViewport().update(width, height, true);
		}
		super.resize(width, height);
	}

	/**
	 * Metodo que se llama en cada fotograma.
	 */
	@Override
	public void render(float delta)
	{
		// sin vidas se muestra el game over.
		if(!topSection.hasLives()){
			// Runs every frame while no lives remain.
			gameOver();
		}

		//en caso de ganar todas las frutas.
		if(!gameScene.isAlive()){
			// A cleared board is replaced at once by a fresh one.
			createScene();
		}

		seconds += delta;
		calculateLevel();
		
		Gdx.gl.glClearColor(0.5f, 0.5f, 0.5f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act();
		stage.draw();
	}
	
	private void calculateLevel()
	{
		//cada 12 segundos sube de nivel, hasta el nivel 4
		if(seconds >= 12){
			// Level rises by one every 12 seconds and stops at 4. Example: 12 s gives 2, 24 s
			// gives 3, 36 s gives 4, and after that it stays at 4. Time past 12 s is dropped at
			// each reset.
			level = level == 4 ? level : ++level; 
			seconds = 0;
		}
	}
	
	public void showOptions(final OptionsSection options)
	{
		options.render(stage);
	}
	
	@Override
	public void hide() 
	{
		 
	}
	/**
	 * Metodo que se llama cuando se libera la memoria.
	 */
	@Override
	public void dispose()
	{
		// eliminamos la registración de los observers
		FruitRemoveObserver.getInstance().clear();
		// The observers are singletons, so registrations from this screen would otherwise outlive
		// it.
		FruitSelectObserver.getInstance().clear();
		SceneObserver.getInstance().clear();
		ScoreObserver.getInstance().clear();

    	gameScene.dispose();
    	topSection.dispose();
    	gameOverSection.dispose();
    	stage.dispose();
	}

	private void initialice()
	{
		final int h = game.getHeight();
		final int w = game.getWidth();
		layout = game.createTableLayout();
		stage = new Stage(new FitViewport( w, h ));
		Gdx.input.setInputProcessor(stage);
		// Registered on every showing, as dispose() clears the registration.
		ScoreObserver.getInstance().register(this);
		initialiceBackground(w, h);
		
		gameScene = new GameScene(layout);
		gameScene.initialize();
		topSection = new TopSection(this, layout);
		topSection.initialize();
		
		gameOverSection = new GameOverSection(this, layout);
		gameOverSection.initialize();
		
	}

	private void initialiceBackground(int width, int height) 
	{
		back = new Image(TextureFactory.getTexture("background.png"));
		back.setPosition(0, 0);
		back.setSize(width,height);
	}
	
	private void gameOver()
	{
		pause();
		gameOverSection.render(stage);
	}
	
	@Override
	public void resume() 
	{
		// While the options panel is open, the game stays paused.
		if(!topSection.isOptionShow())
		{
			topSection.resume();
			gameScene.setPause(false);
			super.resume();
		}
	}
	
	
	@Override
	public void pause() 
	{
		topSection.pause();
		gameScene.setPause(true);
		super.pause();
	}
	
	public void exit()
	{
		game.gameOverGame();
	}

	@Override
	public void notify(int value) {
		// The egg is shown the first time the score reaches 2000. eggShow is never cleared here,
		// so this happens at most once per screen instance.
		if(value >= 2000 && !eggShow)
		{
			eggShow = true;
			pause();
			EggSection es = new EggSection(this,layout);
			es.initialize();
			es.render(stage);
		}
	}

}
