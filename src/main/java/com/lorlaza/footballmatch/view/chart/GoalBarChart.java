package com.lorlaza.footballmatch.view.chart;

import android.content.Context;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a BarChart with grouped goal bars: one series per team, one group per time slot.
 */
public class GoalBarChart {

    private final BarChart barChart;

    /**
     * The chart view draws with its own context; context is the screen it sits in.
     */
    public GoalBarChart(Context context, BarChart barChart) {
        this.barChart = barChart;
    }

    /**
     * xValues holds the slot labels (e.g. the start minute of each slot); dataLists holds one list
     * of counts per series, indexed like xValues, and names and colours give each series its
     * legend text and bar colour, in the same order. A series shorter than xValues gets bars for
     * its own slots only.
     */
    public void show(ArrayList<Integer> xValues, List<List<Integer>> dataLists, List<String> names,
                     List<Integer> colours) {
        List<IBarDataSet> dataSets = new ArrayList<>();
        for (int s = 0; s < dataLists.size(); s++) {
            List<Integer> values = dataLists.get(s);
            List<BarEntry> entries = new ArrayList<>();
            for (int i = 0; i < values.size() && i < xValues.size(); i++) {
                entries.add(new BarEntry(xValues.get(i), values.get(i)));
            }
            BarDataSet dataSet = new BarDataSet(entries, s < names.size() ? names.get(s) : "");
            if (s < colours.size()) {
                dataSet.setColor(colours.get(s));
            }
            dataSets.add(dataSet);
        }
        barChart.setData(new BarData(dataSets));
    }
}
