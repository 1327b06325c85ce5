/*
 * Fills the screen with one graph fragment chosen by the host activity's class.
 * Calculator1_Sulfidation gets Cal1_GraphFragment, Calculator4_High_Temperature gets
 * Cal4_NapthaAndGasFragment, and any other host gets Cal11_GraphFragment. The dialog's own
 * arguments are handed to that fragment unchanged. On dismissal the dialog calls openChart on the
 * host when the host is one of the three calculators.
 */
package com.sylelix.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.sylelix.R;
import com.sylelix.calculator.Calculator11_Oxidation;
import com.sylelix.calculator.Calculator1_Sulfidation;
import com.sylelix.calculator.Calculator4_High_Temperature;

/**
 * Shows, full size, the graph of the calculator that opened it, with the arguments that calculator
 * gave; when it closes, the calculator shows its chart again.
 */
public class Graph_Dialog_Fragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // The title feature must be requested before the dialog's content is set, which is why
            // this comes first in onCreateView.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.graph_dialog_fragment, container, false);
        view.findViewById(R.id.img_close_graph_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (savedInstanceState != null) {
            // The calculator opens a new dialog after it is re-created.
            dismissAllowingStateLoss();
            return view;
        }
        Fragment graph;
        if (getActivity() instanceof Calculator1_Sulfidation) {
            graph = new Cal1_GraphFragment();
        } else if (getActivity() instanceof Calculator4_High_Temperature) {
            graph = new Cal4_NapthaAndGasFragment();
        } else {
            graph = new Cal11_GraphFragment();
        }
        graph.setArguments(getArguments());
        // A child fragment manager is used so the graph fragment belongs to this dialog and goes
        // away with it.
        getChildFragmentManager().beginTransaction().replace(R.id.graph_dialog_container, graph).commit();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The window is sized after super.onStart has shown the dialog, so the graph gets the
            // whole screen rather than the dialog's default size.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() instanceof Calculator1_Sulfidation) {
            ((Calculator1_Sulfidation) getActivity()).openChart();
        } else if (getActivity() instanceof Calculator4_High_Temperature) {
            ((Calculator4_High_Temperature) getActivity()).openChart();
        } else if (getActivity() instanceof Calculator11_Oxidation) {
            ((Calculator11_Oxidation) getActivity()).openChart();
        }
    }
}
