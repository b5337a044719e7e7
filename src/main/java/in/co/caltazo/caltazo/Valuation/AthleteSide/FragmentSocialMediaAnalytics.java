/*
 * Shows up to four ring charts. Each one has a number from the arguments ("firstData" to
 * "fourthData") written in its centre and a caption from "firstLabel" to "fourthLabel".
 * onCreateView reads the "fromFB" flag, finds the views, styles the charts, and sets the centre
 * text and captions. onViewCreated then fills each chart with createPieData and redraws it. When
 * fromFB is true, the fourth chart and its caption are hidden but are still styled and filled.
 */
package in.co.caltazo.caltazo.Valuation.AthleteSide;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.util.NumberFormatUtils;

import java.util.ArrayList;

public class FragmentSocialMediaAnalytics extends Fragment {

    public PieChart firstChart, secondChart, thirdChart, fourthChart;
    public Description description;
    public TextView firstLabelView, secondLabelView, thirdLabelView, fourthLabelView;
    public Bundle arguments;
    public boolean fromFb;

    /**
     * Builds a two-slice ring: the value itself in blue, and a grey slice equal to 40% of it,
     * truncated to an int. For example, 1000 gives slices of 1000 and 400, so about 71% of the
     * ring is blue. Any value below 2.5 gives a grey slice of 0, so the ring is entirely blue; 2
     * gives slices of 2 and 0.
     */
    public static PieData createPieData(float data) {

        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(data, ""));
        entries.add(new PieEntry((int)(data * 0.4), ""));
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawValues(false);
        dataSet.setColors(Color.parseColor("#4787a8"), Color.parseColor("#eeeeee"));
        return new PieData(dataSet);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_social_media_analytics, container, false);
        // The arguments Bundle is required. Without it the field stays null, and every getFloat
        // and getString call below throws.
        if(getArguments() != null) {
            arguments = getArguments();
            fromFb = arguments.getBoolean("fromFB");
        }

        firstChart = view.findViewById(R.id.first);
        firstLabelView = view.findViewById(R.id.firstLabel);
        secondChart = view.findViewById(R.id.second);
        secondLabelView = view.findViewById(R.id.secondLabel);
        thirdChart = view.findViewById(R.id.third);
        thirdLabelView = view.findViewById(R.id.thirdLabel);
        fourthChart = view.findViewById(R.id.fourth);
        fourthLabelView = view.findViewById(R.id.fourthLabel);

        if (fromFb) {
            // INVISIBLE rather than GONE keeps the space of these views in the layout, so the
            // views around them keep their positions.
            fourthChart.setVisibility(View.INVISIBLE);
            fourthLabelView.setVisibility(View.INVISIBLE);
        }

        description = new Description();
        description.setText("");

        // The hole takes 80% of the chart's radius, leaving a thin ring around the centre text.
        firstChart.setHoleRadius(80f);
        // The float is cast to long before NumberFormatUtils formats it, so any fraction is
        // dropped; 1234.9 is formatted as 1234.
        firstChart.setCenterText(NumberFormatUtils.format((long) arguments.getFloat("firstData")));
        firstChart.setCenterTextSize(14);
        firstChart.setCenterTextColor(Color.parseColor("#4787a8"));
        firstChart.setDescription(description);
        firstChart.setDrawEntryLabels(false);
        firstChart.getLegend().setEnabled(false);

        secondChart.setHoleRadius(80f);
        secondChart.setCenterText(NumberFormatUtils.format((long) arguments.getFloat("secondData")));
        secondChart.setCenterTextSize(14);
        secondChart.setCenterTextColor(Color.parseColor("#4787a8"));
        secondChart.setDescription(description);
        secondChart.setDrawEntryLabels(false);
        secondChart.getLegend().setEnabled(false);

        thirdChart.setHoleRadius(80f);
        thirdChart.setCenterText(NumberFormatUtils.format((long) arguments.getFloat("thirdData")));
        thirdChart.setCenterTextSize(14);
        thirdChart.setCenterTextColor(Color.parseColor("#4787a8"));
        thirdChart.setDescription(description);
        thirdChart.setDrawEntryLabels(false);
        thirdChart.getLegend().setEnabled(false);

        fourthChart.setHoleRadius(80f);
        fourthChart.setCenterText(NumberFormatUtils.format((long) arguments.getFloat("fourthData")));
        fourthChart.setCenterTextSize(14);
        fourthChart.setCenterTextColor(Color.parseColor("#4787a8"));
        fourthChart.setDescription(description);
        fourthChart.setDrawEntryLabels(false);
        fourthChart.getLegend().setEnabled(false);

        firstLabelView.setText(arguments.getString("firstLabel"));
        secondLabelView.setText(arguments.getString("secondLabel"));
        thirdLabelView.setText(arguments.getString("thirdLabel"));
        fourthLabelView.setText(arguments.getString("fourthLabel"));

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The data uses the same argument keys as the centre text set in onCreateView, so each
        // ring and its number come from one value.
        firstChart.setData(createPieData(arguments.getFloat("firstData")));
        firstChart.invalidate();

        secondChart.setData(createPieData(arguments.getFloat("secondData")));
        secondChart.invalidate();

        thirdChart.setData(createPieData(arguments.getFloat("thirdData")));
        thirdChart.invalidate();

        fourthChart.setData(createPieData(arguments.getFloat("fourthData")));
        fourthChart.invalidate();
    }
}
