/*
 * Stand-in for the Play Store's billing service (Google Play Billing, reached through BillingClient). Under
 * Robolectric there is no Play Store, so the served library reports billing unavailable; this stand-in keeps a
 * store on this machine: a catalogue of subscriptions and the purchases of the signed-in store user. It answers
 * unpaid: nothing is owned until a test's own call (buy, or approvePendingPurchase after the app launched a
 * billing flow) says the user paid. Tests hand its clients to the app (a Robolectric shadow of
 * BillingClient.Builder); no setting or start path of the app reaches it.
 */
package standin.billing;

import android.app.Activity;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.ExternalOfferInformationDialogListener;
import com.android.billingclient.api.ExternalOfferReportingDetailsListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlayStore {

    /** The store's subscriptions, in the JSON form the billing library reads ProductDetails from. */
    private static final Map<String, JSONObject> CATALOGUE = new LinkedHashMap<>();
    /** Product ids the store user owns. */
    private static final List<String> OWNED = new ArrayList<>();
    private static Client flowClient;
    private static String flowProductId;

    private PlayStore() {
    }

    /** Empties the catalogue and the purchases. */
    public static synchronized void reset() {
        CATALOGUE.clear();
        OWNED.clear();
        flowClient = null;
        flowProductId = null;
    }

    /** Lists a subscription with one base plan of one pricing phase (billingPeriod in ISO 8601, e.g. P1M). */
    public static synchronized void offerSubscription(String productId, String title, String description,
            String formattedPrice, long priceAmountMicros, String billingPeriod) {
        try {
            JSONObject phase = new JSONObject().put("formattedPrice", formattedPrice)
                    .put("priceAmountMicros", priceAmountMicros).put("priceCurrencyCode", "EUR")
                    .put("billingPeriod", billingPeriod).put("billingCycleCount", 0).put("recurrenceMode", 1);
            JSONObject offer = new JSONObject().put("basePlanId", "base").put("offerIdToken", "offer-" + productId)
                    .put("offerTags", new JSONArray()).put("pricingPhases", new JSONArray().put(phase));
            CATALOGUE.put(productId, new JSONObject().put("productId", productId)
                    .put("type", BillingClient.ProductType.SUBS).put("title", title).put("name", title)
                    .put("description", description).put("skuDetailsToken", "details-" + productId)
                    .put("subscriptionOfferDetails", new JSONArray().put(offer)));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The store user pays for a product (a test's own call only). */
    public static synchronized void buy(String productId) {
        OWNED.add(productId);
    }

    /** The store user confirms the billing flow the app launched last: the product is owned and the app told. */
    public static void approvePendingPurchase() {
        Client client;
        String productId;
        synchronized (PlayStore.class) {
            client = flowClient;
            productId = flowProductId;
            flowClient = null;
            flowProductId = null;
            if (productId == null) {
                throw new IllegalStateException("no billing flow launched");
            }
            OWNED.add(productId);
        }
        if (client.listener != null) {
            client.listener.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK, "purchased"),
                    Collections.singletonList(purchase(productId)));
        }
    }

    public static synchronized List<String> ownedProductIds() {
        return new ArrayList<>(OWNED);
    }

    /** A client of the store, as BillingClient.Builder.build() would give the app. */
    public static BillingClient newClient(PurchasesUpdatedListener listener) {
        return new Client(listener);
    }

    /** The store's details of a listed product, null if it isn't listed. */
    public static synchronized ProductDetails productDetails(String productId) {
        JSONObject json = CATALOGUE.get(productId);
        if (json == null) {
            return null;
        }
        try {
            // ProductDetails is built by the library from the store's JSON only (package-private constructor)
            Constructor<ProductDetails> constructor = ProductDetails.class.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
            return constructor.newInstance(json.toString());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Purchase purchase(String productId) {
        try {
            JSONObject json = new JSONObject().put("orderId", "order-" + productId).put("packageName", "standin")
                    .put("productIds", new JSONArray().put(productId)).put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0).put("purchaseToken", "token-" + productId).put("quantity", 1)
                    .put("acknowledged", false);
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized List<Purchase> purchases() {
        List<Purchase> list = new ArrayList<>();
        for (String id : OWNED) {
            list.add(purchase(id));
        }
        return list;
    }

    static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static final class Client extends BillingClient {
        final PurchasesUpdatedListener listener;
        private boolean ready;

        Client(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        private BillingResult state() {
            return ready ? result(BillingResponseCode.OK, "")
                    : result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        }

        @Override
        public void startConnection(BillingClientStateListener stateListener) {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "connected"));
        }

        @Override
        public void endConnection() {
            ready = false;
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public int getConnectionState() {
            return ready ? ConnectionState.CONNECTED : ConnectionState.CLOSED;
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
            List<ProductDetails> found = new ArrayList<>();
            if (ready) {
                // params.zza(): the requested products; zza()/zzb() of each: product id and type (the library's
                // own accessors, the only ones it has)
                for (Object requested : params.zza()) {
                    QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) requested;
                    ProductDetails details = productDetails(product.zza());
                    if (details != null && details.getProductType().equals(product.zzb())) {
                        found.add(details);
                    }
                }
            }
            l.onProductDetailsResponse(state(), found);
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
            l.onQueryPurchasesResponse(state(), ready ? purchases() : new ArrayList<>());
        }

        @Override
        public void queryPurchasesAsync(String productType, PurchasesResponseListener l) {
            l.onQueryPurchasesResponse(state(), ready ? purchases() : new ArrayList<>());
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!ready) {
                return state();
            }
            // zzh(): the product details params of the flow (the library's own accessor)
            List<?> products = params.zzh();
            String productId = ((BillingFlowParams.ProductDetailsParams) products.get(0)).zza().getProductId();
            synchronized (PlayStore.class) {
                if (OWNED.contains(productId)) {
                    return result(BillingResponseCode.ITEM_ALREADY_OWNED, "owned");
                }
                flowClient = this;
                flowProductId = productId;
            }
            return result(BillingResponseCode.OK, "flow shown");
        }

        @Override
        public BillingResult isFeatureSupported(String feature) {
            return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, feature);
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
            l.onAcknowledgePurchaseResponse(state());
        }

        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
            l.onConsumeResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "subscriptions only"),
                    params.getPurchaseToken());
        }

        @Override
        public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a,
                AlternativeBillingOnlyInformationDialogListener l) {
            return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "");
        }

        @Override
        public BillingResult showExternalOfferInformationDialog(Activity a, ExternalOfferInformationDialogListener l) {
            return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "");
        }

        @Override
        public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) {
            return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "");
        }

        @Override
        public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) {
            l.onAlternativeBillingOnlyTokenResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, ""), null);
        }

        @Override
        public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) {
            l.onExternalOfferReportingDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, ""), null);
        }

        @Override
        public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) {
            l.onBillingConfigResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, ""), null);
        }

        @Override
        public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) {
            l.onAlternativeBillingOnlyAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, ""));
        }

        @Override
        public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) {
            l.onExternalOfferAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, ""));
        }

        @Override
        public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) {
            l.onPurchaseHistoryResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, ""), null);
        }

        @Override
        public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener l) {
            l.onPurchaseHistoryResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, ""), null);
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) {
            l.onSkuDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, ""), null);
        }
    }
}
