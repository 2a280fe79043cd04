/*
 * Stand-in for MPAndroidChart's BarData (com.github.PhilJay:MPAndroidChart 3.x), which no registry
 * serves. The series a BarChart draws; the bars of the same index in each series stand side by
 * side as one group.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarData {

    private final List<IBarDataSet> dataSets = new ArrayList<>();

    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets.addAll(dataSets);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public IBarDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }
}
