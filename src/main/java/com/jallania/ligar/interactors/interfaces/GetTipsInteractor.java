/*
 * Declares the contract for loading Tip lists, shaped like the Post loader: execute takes a
 * refresh flag, a Context and Callbacks, whose onComplete receives an ArrayList.
 */
package com.jallania.ligar.interactors.interfaces;

import android.content.Context;

import com.jallania.ligar.models.Tip;
import com.cyletec.framework.interactors.Interactor;
import com.cyletec.framework.interactors.interfaces.BaseCallbacks;

import java.util.ArrayList;

public interface GetTipsInteractor extends Interactor {
    interface Callbacks extends BaseCallbacks {
        void onComplete(ArrayList<Tip> arrayList);
    }
    void execute(boolean refresh,Context context,Callbacks callbacks);
}
