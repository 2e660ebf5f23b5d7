/*
 * Shared fixed values for grid rows and columns, screen height and width, and the number of lives.
 */
package com.RenveDor;

public class Constants {
	public static final int TABLEROWS = 12;
	public static final int TABLECOLUMNS = 20;

	public static final int HEIGHT = 1080;
	public static final int WIDTH = 1920;
	
	public static final int LIVES = 3;
}
