/*
 * Adapts an ArrayList of strings for a Spinner and mostly reuses ArrayAdapter's own row views,
 * restyling them with fonts and text sizes. The value at position 0 serves as a prompt: the closed
 * spinner shows it as a hint, and the drop-down hides it. The stored Spinner, if not null, marks
 * the selected row in the drop-down with a light gray background.
 */
package com.sylelix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylelix.R;
import com.sylelix.utility.FontUtils;

import java.util.ArrayList;

public class SpinnerAdapter extends ArrayAdapter<String>{
    Typeface mediumFont;
    Typeface lightFont;
    Spinner spinner;
    String [] string_array;
    Context context;
    private LayoutInflater mInflator;
    ArrayList<String> spinnerValues;
    public SpinnerAdapter(Context context, int textViewResourceId,ArrayList<String> spinnerValues, Spinner s) {
        super(context, textViewResourceId,spinnerValues);

        // Both fonts are read from the app's assets each time an adapter is built, and creating a
        // Typeface fails if an asset file cannot be found.
        mediumFont = Typeface.createFromAsset(getContext().getAssets(),  "GothamHTF-Medium.otf");
        lightFont = Typeface.createFromAsset(getContext().getAssets(),  "GothamHTF-Light.otf");
        this.context = context;
        this.spinnerValues=spinnerValues;
        this.spinner = s;
    }

    @Override
    public int getCount()
    {
        return super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
            // The cast assumes that the layout given by textViewResourceId has a TextView as its
            // root.
            TextView view = (TextView) super.getView(position, convertView, parent);
            view.setTypeface(mediumFont);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.calculator_tvsize_spinner));
        // Example: with the values ["Choose", "A", "B"], selecting position 0 leaves the closed
        // spinner empty with "Choose" as a hint, while selecting "A" shows ArrayAdapter's normal
        // text.
        if(position==0){
            view.setTextColor(Color.DKGRAY);
            view.setText("");
            view.setHint(spinnerValues.get(0));
        }
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
            View v;
            TextView returnView = new TextView(context);
            returnView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.cal_spinner_tvsize));
            // Position 0 gets an empty TextView set to GONE, so the prompt takes no space in the
            // open list.
            if (position == 0) {
                returnView.setVisibility(View.GONE);
                v = returnView;
            } else {
                // Passing null instead of convertView makes ArrayAdapter inflate a fresh row. The
                // hidden TextView from position 0, which has no text1 child, is therefore never
                // reused for a real row.
                v = super.getDropDownView(position, null, parent);
                TextView tv = (TextView) v.findViewById(android.R.id.text1);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.calculator_tvsize_spinner));
                FontUtils.getInstance(context).setFont(tv, 102);

                if(spinner!=null && spinner.getSelectedItemPosition()==position){
                    v.setBackgroundColor(Color.LTGRAY);
                }else {
                    v.setBackgroundColor(Color.WHITE);
                }
            }
            // The negative top padding moves the row's content upward.
            v.setPadding(10, -20, 0, 0);
            return v;
    }
}
