/*
 * Keeps the store connection and the owned-product state for in-app purchases, while a subclass
 * supplies the products through getProductList. startSetup must run first, because setupDone gates
 * queryPurchases and purchase. A successful connection at once refreshes the owned products and
 * the product details. Owned skus live in purchaseMap, and storePurchases, hasPurchase, ownedSku
 * and the details update hold the lock on promo.ProVerManager.class. Results reach a
 * PurchaseListener through post, on handler when one is set.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import J0.BillingClient;
import J0.ProductDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Base of the in-app purchase manager: the store connection, the owned products of
 * getProductList() (purchaseMap, by sku) and the details of the products on sale. Results are
 * handed to the listeners on the main thread through handler.
 */
public abstract class FontRequest {
    /** Purchase results handed to PurchaseListener.onPurchaseFinished. */
    public static final int PURCHASED = 0;
    public static final int NOT_PURCHASED = 1;
    public static final int PURCHASE_FAILED = 2;

    /**
     * onPurchasesUpdated answers queryPurchases and onPurchaseFinished answers purchase; post
     * picks between them by whether result is negative.
     */
    public interface PurchaseListener {
        void onPurchasesUpdated(boolean success);

        void onPurchaseFinished(int result);
    }

    public ArrayList productList;
    /**
     * Keyed and valued by sku, and only skus known to getSkus are stored, so a store sku outside
     * getProductList is ignored.
     */
    public final HashMap<String, String> purchaseMap = new HashMap<>();
    public int refCount;
    public Context context;
    public boolean billingSupported;
    public Handler handler;
    public BillingClient client;
    public boolean setupDone;
    public ProductDetails productDetails;

    public abstract ArrayList getProductList();

    /** Connects to the store, then reads the owned products and the products on sale. */
    public void startSetup() {
        // setupDone is set only inside this callback, so calls made before the connection answers
        // get failure results.
        client = new BillingClient(context);
        client.startConnection((code, skus) -> {
            setupDone = code == BillingClient.OK;
            if (setupDone) {
                queryPurchases(null);
                queryProductDetails();
            }
        });
    }

    public final ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        for (Object product : getProductList()) {
            skus.add(((ProductSku) product).sku);
        }
        return skus;
    }

    /** Reads the owned products again; listener (may be null) hears whether that worked. */
    public void queryPurchases(PurchaseListener listener) {
        if (!setupDone) {
            post(listener, false, -1);
            return;
        }
        // A successful query replaces purchaseMap entirely, so products no longer owned drop out;
        // on failure the old map stays.
        client.queryPurchases((code, skus) -> {
            boolean success = code == BillingClient.OK;
            if (success) {
                storePurchases(skus, true);
            }
            post(listener, success, -1);
        });
    }

    /** Buys the product at index; listener hears PURCHASED, NOT_PURCHASED or PURCHASE_FAILED. */
    public void purchase(Activity activity, int index, PurchaseListener listener) {
        if (!setupDone || !billingSupported) {
            post(listener, false, PURCHASE_FAILED);
            return;
        }
        // index must lie within getProductList(); the sku is kept for the ownership check in the
        // callback.
        String sku = ((ProductSku) getProductList().get(index)).sku;
        client.launchBillingFlow(activity, sku, (code, skus) -> {
            if (code == BillingClient.OK) {
                // New purchases are merged without clearing, so products owned earlier stay in the
                // map.
                storePurchases(skus, false);
            }
            int result;
            // An OK code alone is not enough: the sku must end up in purchaseMap. For example, OK
            // with only an unknown sku returned, and the sku not owned before, gives
            // PURCHASE_FAILED.
            if (code == BillingClient.OK && purchaseMap.containsKey(sku)) {
                result = PURCHASED;
            } else if (code == BillingClient.USER_CANCELED) {
                result = NOT_PURCHASED;
            } else {
                result = PURCHASE_FAILED;
            }
            // success reflects only the store code, while result carries the outcome, which makes
            // post call onPurchaseFinished.
            post(listener, code == BillingClient.OK, result);
        });
    }

    public final boolean hasPurchase() {
        synchronized (promo.ProVerManager.class) {
            return !purchaseMap.isEmpty();
        }
    }

    /** The sku of an owned product, or "" when none is owned. */
    public final String ownedSku() {
        synchronized (promo.ProVerManager.class) {
            // Skus are checked in getProductList order, so the first owned product in that list
            // wins.
            for (String sku : getSkus()) {
                if (purchaseMap.containsKey(sku)) {
                    return sku;
                }
            }
            return "";
        }
    }

    private void queryProductDetails() {
        client.queryProductDetails(getSkus(), (code, details) -> {
            synchronized (promo.ProVerManager.class) {
                // Only the first returned entry is kept; an error or an empty answer sets
                // productDetails to null.
                productDetails = code == BillingClient.OK && !details.isEmpty() ? details.get(0) : null;
            }
        });
    }

    private void storePurchases(List<String> skus, boolean replace) {
        ArrayList<String> known = getSkus();
        synchronized (promo.ProVerManager.class) {
            if (replace) {
                purchaseMap.clear();
            }
            for (String sku : skus) {
                if (known.contains(sku)) {
                    purchaseMap.put(sku, sku);
                }
            }
        }
    }

    private void post(PurchaseListener listener, boolean success, int result) {
        if (listener == null) {
            return;
        }
        Runnable deliver = () -> {
            // -1 marks a purchases query, and any other value is a purchase outcome, as the
            // callers pass them.
            if (result < 0) {
                listener.onPurchasesUpdated(success);
            } else {
                listener.onPurchaseFinished(result);
            }
        };
        // Without a handler, the listener runs on whichever thread delivered the store callback.
        if (handler != null) {
            handler.post(deliver);
        } else {
            deliver.run();
        }
    }
}
