/*
 * Declares the contract for loading DatingImage lists: execute takes only Callbacks, with no
 * refresh flag or Context, and results arrive through onComplete.
 */
package com.jallania.ligar.interactors.interfaces;

import com.jallania.ligar.models.DatingImage;
import com.cyletec.framework.interactors.Interactor;
import com.cyletec.framework.interactors.interfaces.BaseCallbacks;

import java.util.ArrayList;

public interface GetPhrasesInteractor extends Interactor {
    interface Callbacks extends BaseCallbacks {
        void onComplete(ArrayList<DatingImage> arrayList);
    }
    void execute(Callbacks callbacks);
}
