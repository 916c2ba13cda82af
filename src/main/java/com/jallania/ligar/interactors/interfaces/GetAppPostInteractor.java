/*
 * Declares the contract for loading Post lists: execute takes a refresh flag, a Context and
 * Callbacks, and results come back through Callbacks.onComplete as an ArrayList.
 */
package com.jallania.ligar.interactors.interfaces;

import android.content.Context;

import com.jallania.ligar.models.Post;
import com.cyletec.framework.interactors.Interactor;
import com.cyletec.framework.interactors.interfaces.BaseCallbacks;

import java.util.ArrayList;

public interface GetAppPostInteractor extends Interactor {
    interface Callbacks extends BaseCallbacks {
        void onComplete(ArrayList<Post> arrayList);
    }
    void execute(boolean refresh,Context context,Callbacks callbacks);
}
