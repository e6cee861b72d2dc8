// A stand-in for the Criteo Publisher SDK (not served on Maven Central): a bid won for an ad unit, with its price.
package com.criteo.publisher;

public final class Bid {

    private final double price;

    public Bid(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }
}
