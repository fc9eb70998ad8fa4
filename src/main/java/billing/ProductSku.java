package billing;

/**
 * One in-app product, by its store id.
 */
public final class ProductSku {
    public final String sku;

    public ProductSku(String sku) {
        this.sku = sku;
    }
}
