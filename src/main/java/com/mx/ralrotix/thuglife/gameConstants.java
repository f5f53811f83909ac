/*
 * Fixed game settings shared by the whole game. They include difficulty levels 1 to 3 with their
 * per-level values, an 800×480 camera size, answer, question and image counts, a fail limit and
 * two string keys.
 */
package com.mx.ralrotix.thuglife;

public class gameConstants {
	public static final int easy = 1;
	public static final int medium = 2; 
	public static final int hard = 3; 
	public static final int pX =  400;
	public static final int pY = 275;
	public static final int numberOfAnswers = 9;
	public static final int numberOfQuestions = 9;
	public static final String noAds="noAds";
	public static final String adsTimeElapsed = "adsTimeElapsed";
	public static final int cameraWidth = 800;
	public static final int cameraHeight= 480;
	
	
	/**
	 * Each difficulty has a pair of values that doubles per level: 2 and 2, then 4 and 4, then 8
	 * and 8.
	 */
	public static final int easy_op1 = 2;
	public static final int easy_op2 = 2;
	public static final int medium_op1 = 4; 
	public static final int medium_op2 = 4; 
	public static final int hard_op1 = 8; 
	public static final int hard_op2 = 8;
	
	public static final int numberOfPuzzleImages = 5;
	public static final int numberOfFailsAllowed = 3;

}
