/*
 * Shows three bar charts of fan counts, by city, gender and age, built from Data lists passed in
 * the fragment arguments under "cityData", "genderData" and "ageData". onCreateView reads the
 * lists and turns each one into a BarDataSet through createBarDataSet. It hands that same data set
 * to a LabelValueFormatter for the x axis, styles the axes, and attaches the data to its chart.
 * onViewCreated runs afterwards and redraws all three charts. One empty Description is shared by
 * the three charts, so no description text is drawn on any of them.
 */
package in.co.caltazo.caltazo.Valuation.AthleteSide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.chart.LabelValueFormatter;

import java.util.ArrayList;

public class FragmentFacebookDemographics extends Fragment {

    /**
     * Filled in onCreateView and used again in onViewCreated, so these fields depend on that
     * lifecycle order.
     */
    public BarChart cityChart, genderChart, ageChart;
    public Description description;
    public ArrayList<Data> cityData, genderData, ageData;
    public Bundle arguments;

    /**
     * Builds one bar per Data item: item i sits at x = i, its count is the height, and its label
     * is kept as the entry's data object. For example, [("Delhi", 120), ("Pune", 80)] gives a bar
     * at x=0 with height 120 and one at x=1 with height 80. An empty list gives a data set with no
     * bars.
     */
    public static BarDataSet createBarDataSet(ArrayList<Data> data) {

        ArrayList<BarEntry> barEntries = new ArrayList<>();

        for (int i=0; i < data.size(); i++) {
            barEntries.add(new BarEntry(i, data.get(i).getNumber(), data.get(i).getLabel()));
        }

        return new BarDataSet(barEntries, "No. of Fans");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_facebook_demographics, container, false);
        // All three keys are expected. A missing list leaves its field null, and createBarDataSet
        // then throws on data.size().
        if(getArguments() != null) {
            arguments = getArguments();
            cityData = arguments.getParcelableArrayList("cityData");
            genderData = arguments.getParcelableArrayList("genderData");
            ageData = arguments.getParcelableArrayList("ageData");

        }
        description = new Description();
        description.setText("");

        cityChart = view.findViewById(R.id.fansCityGraph);
        cityChart.setDescription(description);
        genderChart = view.findViewById(R.id.fansGenderGraph);
        genderChart.setDescription(description);
        ageChart = view.findViewById(R.id.fansAgeGraph);
        ageChart.setDescription(description);

        XAxis xAxis1 = cityChart.getXAxis();
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
        // City labels are drawn rotated -90 degrees, while the gender and age labels stay
        // horizontal.
        xAxis1.setLabelRotationAngle(-90);
        xAxis1.setGranularityEnabled(true);
        // A granularity of 1 stops the axis from placing labels between whole x values, so each
        // label lines up with exactly one bar index.
        xAxis1.setGranularity(1f);
        xAxis1.setDrawLabels(true);
        xAxis1.setCenterAxisLabels(false);
        BarDataSet cityBarDataSet = createBarDataSet(cityData);
        // The formatter receives the same data set that becomes the chart data, so its labels
        // match the entries built by createBarDataSet.
        xAxis1.setValueFormatter(new LabelValueFormatter(cityBarDataSet));


        XAxis xAxis2= genderChart.getXAxis();
        xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis2.setLabelRotationAngle(0);
        xAxis2.setGranularityEnabled(true);
        xAxis2.setGranularity(1f);
        xAxis2.setDrawLabels(true);
        xAxis2.setCenterAxisLabels(false);
        BarDataSet genderBarDataSet = createBarDataSet(genderData);
        xAxis2.setValueFormatter(new LabelValueFormatter(genderBarDataSet));


        XAxis xAxis3 = ageChart.getXAxis();
        xAxis3.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis3.setLabelRotationAngle(0);
        xAxis3.setGranularityEnabled(true);
        xAxis3.setGranularity(1f);
        xAxis3.setDrawLabels(true);
        xAxis3.setCenterAxisLabels(false);
        BarDataSet ageBarDataSet = createBarDataSet(ageData);
        xAxis3.setValueFormatter(new LabelValueFormatter(ageBarDataSet));

        cityChart.getAxisRight().setDrawGridLines(false);
        cityChart.getAxisLeft().setDrawGridLines(true);
        cityChart.getXAxis().setDrawGridLines(false);
        // Both y axes start at zero, so bar heights are measured from zero counts rather than from
        // the smallest value.
        cityChart.getAxisLeft().setAxisMinimum(0);
        cityChart.getAxisRight().setAxisMinimum(0);

        genderChart.getAxisRight().setDrawGridLines(false);
        genderChart.getAxisLeft().setDrawGridLines(true);
        genderChart.getXAxis().setDrawGridLines(false);
        genderChart.getAxisLeft().setAxisMinimum(0);
        genderChart.getAxisRight().setAxisMinimum(0);

        ageChart.getAxisRight().setDrawGridLines(false);
        ageChart.getAxisLeft().setDrawGridLines(true);
        ageChart.getXAxis().setDrawGridLines(false);
        ageChart.getAxisLeft().setAxisMinimum(0);
        ageChart.getAxisRight().setAxisMinimum(0);

        cityChart.getLegend().setEnabled(false);
        genderChart.getLegend().setEnabled(false);
        ageChart.getLegend().setEnabled(false);

        BarData data2 = new BarData(genderBarDataSet);
        // Bars sit one x unit apart, so a width of 0.2 leaves a wide gap between neighbouring
        // bars.
        data2.setBarWidth(0.2f);
        genderChart.setData(data2);

        BarData data3 = new BarData(ageBarDataSet);
        data3.setBarWidth(0.2f);
        ageChart.setData(data3);

        BarData data1 = new BarData(cityBarDataSet);
        data1.setBarWidth(0.2f);
        cityChart.setData(data1);


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The data was already set in onCreateView; invalidate here makes each chart redraw with
        // it.
        ageChart.invalidate();
        genderChart.invalidate();
        cityChart.invalidate();
    }
}
