/* Stand-in for the billing service. Billing is supported and nothing is owned: a purchase request is
 * answered "not bought" through the listener, as a real answer would come. Only a test's own call to
 * setOwned makes a product owned. */
package com.bravanor.play.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class BillingManager {
    public interface PurchaseListener {
        void onPurchaseAnswer(String pProductId, boolean pBought);
    }

    private final SharedPreferences mPrefs;

    public BillingManager(final Context pContext) {
        mPrefs = pContext.getSharedPreferences("billing", Context.MODE_PRIVATE);
    }

    public static void setOwned(final Context pContext, final String pProductId, final boolean pOwned) {
        pContext.getSharedPreferences("billing", Context.MODE_PRIVATE).edit().putBoolean(pProductId, pOwned).commit();
    }

    public boolean isSupported() {
        return true;
    }

    public boolean owns(final String pProductId) {
        return mPrefs.getBoolean(pProductId, false);
    }

    public void purchase(final String pProductId, final PurchaseListener pListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                pListener.onPurchaseAnswer(pProductId, owns(pProductId));
            }
        });
    }
}
