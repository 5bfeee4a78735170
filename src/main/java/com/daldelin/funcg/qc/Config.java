package com.daldelin.funcg.qc;

/**
 * Static, so one value is shared by the whole process.
 */
public class Config {
	// Cleared by GameDialogExit when the game is left.
	public static boolean IsCheck = true;
}
