// A stand-in for the Criteo Publisher SDK (not served on Maven Central): told of the answer to a bid request; null when no bid came.
package com.criteo.publisher;

public interface BidResponseListener {

    void onResponse(Bid bid);
}
