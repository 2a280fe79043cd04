/*
 * Stand-in for MPAndroidChart's Highlight (com.github.PhilJay:MPAndroidChart 3.x), which no
 * registry serves. The app only names this type, in its
 * OnChartValueSelectedListener.onValueSelected, so it has no members.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
