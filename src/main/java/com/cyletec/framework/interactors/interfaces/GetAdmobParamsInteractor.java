/*
 * Contract for an interactor whose execute call reports AdParams back through
 * Callbacks.onComplete, next to the BaseCallbacks methods.
 */
package com.cyletec.framework.interactors.interfaces;

import com.cyletec.framework.ads.models.AdParams;
import com.cyletec.framework.interactors.Interactor;

public interface GetAdmobParamsInteractor extends Interactor {

    interface Callbacks extends BaseCallbacks {

        void onComplete(AdParams params);
    }

    void execute(Callbacks callbacks);
}
