/*
 * Stand-in for MPAndroidChart's IBarDataSet (com.github.PhilJay:MPAndroidChart 3.x), which no
 * registry serves. A labelled, coloured series of bars.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {

    String getLabel();

    int getColor();

    int getEntryCount();

    BarEntry getEntryForIndex(int index);
}
