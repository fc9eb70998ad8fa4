/*
 * Keeps the process-wide billing manager and fills its product list with the six pro SKUs.
 * BillingProducts.addRefCount creates and prepares that manager.
 */
package app.photo;

import billing.FontRequest;

import java.util.ArrayList;

public final class BillingManager extends FontRequest {
    public static volatile BillingManager instance;

    @Override
    public final ArrayList getProductList() {
        if (this.productList == null) {
            (this.productList = new ArrayList<>()).add(BillingProducts.productV0);
            ArrayList products = this.productList;
            kotlin.jvm.internal.Intrinsics.checkNotNull(products);
            products.add(BillingProducts.productV1);
            products.add(BillingProducts.productV2);
            products.add(BillingProducts.productV3);
            products.add(BillingProducts.productV4);
            products.add(BillingProducts.productV5);
        }
        ArrayList products = this.productList;
        kotlin.jvm.internal.Intrinsics.checkNotNull(products);
        return products;
    }
}
