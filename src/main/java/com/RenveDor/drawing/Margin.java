/*
 * Holds four integer insets (left, top, right and down) fixed in the constructor and only read
 * through getters, since the fields are final.
 */
package com.RenveDor.drawing;

public class Margin {
    private final int left;
    private final int top;
    private final int right;
    private final int down;

    public Margin(int left, int top, int right, int down){
        this.left = left;
        this.top = top;
        this.right = right;
        this.down = down;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getDown() {
        return down;
    }
}
