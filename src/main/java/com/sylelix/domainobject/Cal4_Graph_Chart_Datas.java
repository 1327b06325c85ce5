/*
 * Holds one row of seventeen double values: a CutOff value, plus a Nap value and a Gas value for
 * each of eight series, CS and Cr1_25 through Cr18. The row cannot change after construction,
 * because only getters exist. The class implements Serializable, so instances can go through Java
 * serialization with their primitive fields.
 */
package com.sylelix.domainobject;

import java.io.Serializable;

public class Cal4_Graph_Chart_Datas implements Serializable{
    double CutOff,CS_Gas,CS_Nap,Cr1_25_Gas,Cr1_25_Nap,Cr2_25_Gas,Cr2_25_Nap,Cr5_Gas,Cr5_Nap,Cr7_Gas,Cr7_Nap,Cr9_Gas,Cr9_Nap,Cr12_Gas,Cr12_Nap,Cr18_Gas,Cr18_Nap;

    /**
     * The arguments are grouped differently from the fields: cutOff comes first, then all eight
     * Nap values, then all eight Gas values in the same series order. For example, argument 2 is
     * CS_Nap and argument 10 is CS_Gas. Swapping the two groups still compiles but exchanges the
     * Nap and Gas values.
     */
    public Cal4_Graph_Chart_Datas(double cutOff, double CS_Nap, double Cr1_25_Nap, double Cr2_25_Nap, double Cr5_Nap, double Cr7_Nap, double Cr9_Nap, double Cr12_Nap, double Cr18_Nap, double CS_Gas, double Cr1_25_Gas, double Cr2_25_Gas, double Cr5_Gas, double Cr7_Gas, double Cr9_Gas, double Cr12_Gas, double Cr18_Gas) {
        CutOff = cutOff;
        this.CS_Gas = CS_Gas;
        this.CS_Nap = CS_Nap;
        this.Cr1_25_Gas = Cr1_25_Gas;
        this.Cr1_25_Nap = Cr1_25_Nap;
        this.Cr2_25_Gas = Cr2_25_Gas;
        this.Cr2_25_Nap = Cr2_25_Nap;
        this.Cr5_Gas = Cr5_Gas;
        this.Cr5_Nap = Cr5_Nap;
        this.Cr7_Gas = Cr7_Gas;
        this.Cr7_Nap = Cr7_Nap;
        this.Cr9_Gas = Cr9_Gas;
        this.Cr9_Nap = Cr9_Nap;
        this.Cr12_Gas = Cr12_Gas;
        this.Cr12_Nap = Cr12_Nap;
        this.Cr18_Gas = Cr18_Gas;
        this.Cr18_Nap = Cr18_Nap;
    }

    public double getCutOff() {
        return CutOff;
    }

    public double getCS_Nap() {
        return CS_Nap;
    }

    public double getCr1_25_Nap() {
        return Cr1_25_Nap;
    }

    public double getCr2_25_Nap() {
        return Cr2_25_Nap;
    }

    public double getCr5_Nap() {
        return Cr5_Nap;
    }

    public double getCr7_Nap() {
        return Cr7_Nap;
    }

    public double getCr9_Nap() {
        return Cr9_Nap;
    }

    public double getCr12_Nap() {
        return Cr12_Nap;
    }

    public double getCr18_Nap() {
        return Cr18_Nap;
    }

    public double getCS_Gas() {
        return CS_Gas;
    }

    public double getCr1_25_Gas() {
        return Cr1_25_Gas;
    }

    public double getCr2_25_Gas() {
        return Cr2_25_Gas;
    }

    public double getCr5_Gas() {
        return Cr5_Gas;
    }

    public double getCr7_Gas() {
        return Cr7_Gas;
    }

    public double getCr9_Gas() {
        return Cr9_Gas;
    }

    public double getCr12_Gas() {
        return Cr12_Gas;
    }

    public double getCr18_Gas() {
        return Cr18_Gas;
    }
}
