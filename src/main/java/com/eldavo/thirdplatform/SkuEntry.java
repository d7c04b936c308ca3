/*
 * Pairs a product identifier string with a flag that marks the product as a subscription.
 */
package com.eldavo.thirdplatform;

class SkuEntry  {
    public String sku;
    public boolean subscribe;

    SkuEntry(String _sku, double _price, boolean _subscribe) {
        sku = _sku;
        subscribe = _subscribe;
    }
}
