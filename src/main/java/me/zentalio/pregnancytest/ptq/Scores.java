/*
 * Static score totals shared process-wide: quiz pages write them and calculateProbabilityPercent
 * combines them.
 */
package me.zentalio.pregnancytest.ptq;

public class Scores {

    public static double testPositiveScore;
    public static double testNegativeScore;
    public static int ageScore;
    public static int fertilitScore;
    public static int alreadyPregnantScore;
}
