/*
 * Test harness that builds a real ZombieGame against mocked GL, graphics and input, and then
 * drives it frame by frame. The constructor must run first: it clears the observer singletons,
 * installs the Gdx globals and calls create(). After that, tests render frames, find stage actors
 * by the file name of their texture, tap them at their centre and read private fields through
 * reflection. Stage lookups rely on whatever processor the shown screen last passed to Gdx.input,
 * so they only work once a screen has set one.
 */
package com.RenveDor;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import com.RenveDor.actors.AbstractActor;
import com.RenveDor.actors.AbstractFruit;
import com.RenveDor.actors.Button;
import com.RenveDor.actors.FruitSelect;
import com.RenveDor.actors.Live;
import com.RenveDor.actors.Score;
import com.RenveDor.observers.FruitRemoveObserver;
import com.RenveDor.observers.FruitSelectObserver;
import com.RenveDor.observers.SceneObserver;
import com.RenveDor.observers.ScoreObserver;
import com.RenveDor.screens.GamePlayScreen;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.GdxNativesLoader;
import org.junit.Assert;
import org.mockito.stubbing.Answer;

import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Runs the real ZombieGame on libGDX's headless files with a mocked GL, a 1920 x 1080 display at
 * 30 frames a second, and touches sent to the Stage that the shown screen hands to Gdx.input.
 */
public class GameDriver {
    public final ZombieGame game;
    /**
     * A mock, so that tests can verify calls such as exit().
     */
    public final Application app = mock(Application.class);
    /**
     * The last processor handed to Gdx.input.setInputProcessor; it stays null until a screen sets
     * one, and stage() and touch() use it.
     */
    private InputProcessor input;

    public GameDriver(AdsController ads) {
        // Loads libGDX's native libraries so that native-backed classes work inside the plain JVM
        // test run.
        GdxNativesLoader.load();
        // The observers are process-wide singletons, so each one is cleared to keep state from an
        // earlier driver in the same JVM out of this game.
        FruitRemoveObserver.getInstance().clear();
        FruitSelectObserver.getInstance().clear();
        SceneObserver.getInstance().clear();
        ScoreObserver.getInstance().clear();

        // stubOnly stops Mockito from recording invocations, which would otherwise pile up over
        // many rendered frames; unstubbed GL calls return 0 or null.
        GL20 gl = mock(GL20.class, withSettings().stubOnly());
        // Returns 1 rather than the default 0, so each shader, program and texture gets a non-zero
        // handle.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        when(gl.glGenTexture()).thenReturn(1);
        // Argument 1 is the queried parameter and argument 2 the output buffer; compile and link
        // status report 1 and every other query reports 0, so shader programs appear to build.
        Answer<Void> status = call -> {
            int query = call.getArgument(1);
            ((IntBuffer) call.getArgument(2)).put(0, query == GL20.GL_COMPILE_STATUS || query == GL20.GL_LINK_STATUS ? 1 : 0);
            return null;
        };
        doAnswer(status).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
        doAnswer(status).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
        // Each render advances a fixed 1/30 s, whatever the real elapsed time.
        Graphics graphics = mock(Graphics.class, withSettings().stubOnly());
        when(graphics.getWidth()).thenReturn(Constants.WIDTH);
        when(graphics.getHeight()).thenReturn(Constants.HEIGHT);
        when(graphics.getDeltaTime()).thenReturn(1 / 30f);
        Input gdxInput = mock(Input.class);
        // Captures the processor instead of discarding it, so touches can be sent straight to the
        // screen's Stage.
        doAnswer(call -> input = call.getArgument(0)).when(gdxInput).setInputProcessor(any());

        // The globals must be in place before the game is constructed, because create() and the
        // screens read them.
        Gdx.app = app;
        Gdx.files = new HeadlessFiles();
        Gdx.gl = Gdx.gl20 = gl;
        Gdx.graphics = graphics;
        Gdx.input = gdxInput;

        game = new ZombieGame(ads);
        // No backend application exists to call create(), so the driver calls it here.
        game.create();
    }

    /** A new game past its menu, on the board before the board's first frame. */
    public static GameDriver playing() {
        GameDriver driver = new GameDriver(null);
        // 3.5 s is 105 frames, long enough for loading to finish and the menu to appear.
        driver.frames(3.5f);
        driver.play();
        return driver;
    }

    /** Renders the game for the given seconds of frames. */
    public void frames(float seconds) {
        // Runs about seconds × 30 frames, for example 6 for 0.2 s, each at the fixed 1/30 s delta.
        for (int i = 0; i < seconds * 30; i++)
            game.render();
    }

    public Stage stage() {
        // Casts the captured processor; this fails if the current screen set something other than
        // a Stage.
        return (Stage) input;
    }

    /**
     * Only the stage root's direct children are searched; actors nested inside groups are not
     * found.
     */
    public <T> List<T> actors(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Actor actor : stage().getActors())
            if (type.isInstance(actor)) found.add(type.cast(actor));
        return found;
    }

    /** The actor on the stage that shows the named image, or null. */
    public Actor find(String png) {
        // Returns the first matching actor in stage order. The region comes from an Image's
        // TextureRegionDrawable, from a Button's private region1 or from an AbstractActor's
        // private region.
        for (Actor actor : stage().getActors()) {
            TextureRegion region = null;
            if (actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable)
                region = ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion();
            else if (actor instanceof Button) region = field(actor, "region1");
            else if (actor instanceof AbstractActor) region = field(actor, "region");
            Texture texture = region == null ? null : region.getTexture();
            // Only file-backed textures can match, and name() compares the last path segment
            // alone; textures built from pixmaps never match.
            if (texture != null && texture.getTextureData() instanceof FileTextureData
                    && ((FileTextureData) texture.getTextureData()).getFileHandle().name().equals(png))
                return actor;
        }
        return null;
    }

    public void touch(Actor actor) {
        // Takes the actor's centre in its own coordinates and converts it to stage and then to
        // screen coordinates, which is the form the Stage's touch handlers expect.
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        stage().stageToScreenCoordinates(point);
        // A down and an up at the same point on pointer 0 make a tap; the stage's hit test decides
        // which actor receives it, so an actor drawn on top would take it instead.
        input.touchDown((int) point.x, (int) point.y, 0, 0);
        input.touchUp((int) point.x, (int) point.y, 0, 0);
    }

    /** Touches a button and lets its 0.1 s delay run. */
    public void click(String png) {
        touch(find(png));
        frames(0.2f);
    }

    public void dispose() {
        game.dispose();
    }

    /** Touches play and renders until the board shows, before any of its frames has run. */
    public void play() {
        touch(find("play.png"));
        // Renders one frame at a time and stops as soon as the screen switches.
        while (!(game.getScreen() instanceof GamePlayScreen))
            game.render();
    }

    public int shown() {
        // The type shown by the first FruitSelect on the stage.
        return actors(FruitSelect.class).get(0).getFruitTypeSelected();
    }

    public AbstractFruit fruit(boolean ofShownType) {
        // Returns the first fruit whose type does or does not equal the shown type, or null when
        // none qualifies; shown() is read again for each fruit.
        for (AbstractFruit fruit : actors(AbstractFruit.class))
            if ((fruit.getFruitType() == shown()) == ofShownType) return fruit;
        return null;
    }

    public int score() {
        return actors(Score.class).get(0).getScore();
    }

    public int quarters() {
        int quarters = 0;
        // Adds up each heart's private life; on a fresh board the three hearts total 12.
        for (Live live : actors(Live.class))
            quarters += GameDriver.<Integer>field(live, "life");
        return quarters;
    }

    public void assertFreshBoard() {
        List<AbstractFruit> fruits = actors(AbstractFruit.class);
        Set<Integer> cells = new HashSet<>();
        for (AbstractFruit fruit : fruits)
            cells.add(fruit.getColumn() * 5 + fruit.getRow());
        Assert.assertEquals(50, fruits.size());
        Assert.assertEquals(50, cells.size());
        // The score text is zero-padded to six digits.
        Assert.assertEquals("000000", field(actors(Score.class).get(0), "sScore"));
        Assert.assertEquals(3, actors(Live.class).size());
        Assert.assertEquals(12, quarters());
    }

    /** Every fruit and the shown fruit are paused, or none is. */
    public void assertPaused(boolean paused) {
        // The fruits and the selector are checked together through their inherited isPause field.
        List<AbstractActor> board = new ArrayList<AbstractActor>(actors(AbstractFruit.class));
        board.addAll(actors(FruitSelect.class));
        for (AbstractActor actor : board)
            Assert.assertEquals(paused, field(actor, "isPause"));
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }

}
