/*
 * Maps a fruit type number to the base name of its texture files.
 */
package com.RenveDor.Factories;

public class FruitTexture {

    /**
     * Only values 0 to 5 give a name; any other value leaves name null, so callers must stay
     * within that range.
     */
    public static String getFruitTexture(int val) {
        String name = null;

        switch (val) {
            case 0: name = "apple";
                break;
            case 1: name = "orange";
                break;
            case 2: name = "banana";
                break;
            case 3: name = "grapes";
                break;
            case 4: name = "pear";
                break;
            case 5: name = "lemon";
                break;
        }

        return name;
    }
}
