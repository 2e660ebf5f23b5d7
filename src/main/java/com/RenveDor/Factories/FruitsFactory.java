/*
 * Builds fruit actors and initializes each one before handing it out.
 */
package com.RenveDor.Factories;

import com.RenveDor.actors.AbstractFruit;
import com.RenveDor.actors.NormalFruit;

import java.util.Random;

public class FruitsFactory {

    private static Random random = new Random();

    public static AbstractFruit createFruit(int fruitType) {
        AbstractFruit fruit = new NormalFruit(fruitType);
        fruit.initialize();
        return fruit;
    }

    public static AbstractFruit createRandomFruit() {
        // nextInt(6) gives 0 to 5, the same six types that FruitTexture names; one shared Random
        // serves all calls.
        int fruitType = random.nextInt(6);
        return createFruit(fruitType);
    }

}
