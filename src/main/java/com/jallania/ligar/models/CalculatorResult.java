/*
 * Holds two names and four int scores, with no Gson binding, and moves between components as a
 * Parcelable. Nothing is computed here: setters store values as given and getters return them. The
 * parcel layout is two Strings followed by four ints in the order resultText, result,
 * mentalResult, physicalResult, and the Parcel constructor must read them in exactly that order
 * because a Parcel carries no field names.
 */
package com.jallania.ligar.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CalculatorResult implements Parcelable {
    private String name1;
    private String name2;
    /**
     * Stored and parceled as an int, not as text.
     */
    private int resultText;
    private int result;
    private int mentalResult;
    private int physicalResult;

    public int getMentalResult() {
        return mentalResult;
    }

    public void setMentalResult(int mentalResult) {
        this.mentalResult = mentalResult;
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public int getPhysicalResult() {
        return physicalResult;
    }

    public void setPhysicalResult(int physicalResult) {
        this.physicalResult = physicalResult;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getResultText() {
        return resultText;
    }

    public void setResultText(int resultText) {
        this.resultText = resultText;
    }

    public CalculatorResult() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

        // This write order is the contract with the Parcel constructor; swapping two writeInt
        // calls would raise no error but would silently exchange those values on read, since all
        // four are ints.
        out.writeString(name1);
        out.writeString(name2);
        out.writeInt(resultText);
        out.writeInt(result);
        out.writeInt(mentalResult);
        out.writeInt(physicalResult);

    }

    public static final Parcelable.Creator<CalculatorResult> CREATOR
            = new Parcelable.Creator<CalculatorResult>() {

        public CalculatorResult createFromParcel(Parcel in) {
            return new CalculatorResult(in);
        }

        public CalculatorResult[] newArray(int size) {
            return new CalculatorResult[size];
        }
    };

    //La manera de realizar el parcel sigue un orden estricto. Lo que es introducido en el primer lugar en el parcel, tiene que leerse en primer lugar
    protected CalculatorResult(Parcel in) {
        // Each read mirrors a write in writeToParcel one for one; a new field must go at the same
        // position in both methods.
        name1 = in.readString();
        name2 = in.readString();
        resultText = in.readInt();
        result = in.readInt();
        mentalResult = in.readInt();
        physicalResult = in.readInt();
    }
}
