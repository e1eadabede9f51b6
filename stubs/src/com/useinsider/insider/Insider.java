// Stand-in for the Insider SDK (com.useinsider.insider), an outside marketing service that no registry
// serves. It sends nothing: it keeps what the app gives it in memory, readable through Insider.Instance.
package com.useinsider.insider;

import android.app.Application;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Calls come from background threads, so every record is guarded by this object. */
public class Insider {

    public static final Insider Instance = new Insider();

    /** One itemPurchased call. */
    public static class Purchase {
        public final String saleId;
        public final InsiderProduct product;

        Purchase(String saleId, InsiderProduct product) {
            this.saleId = saleId;
            this.product = product;
        }
    }

    private final InsiderUser currentUser = new InsiderUser();
    private Application application;
    private String partnerName;
    private Class<?> splashActivity;
    private boolean gdprConsent;
    private InsiderCallback callback;

    private final List<InsiderEvent> events = new ArrayList<>();
    private final List<Purchase> purchases = new ArrayList<>();
    private final List<InsiderProduct> visitedProducts = new ArrayList<>();
    private final List<List<String>> visitedListings = new ArrayList<>();
    private final List<List<InsiderProduct>> visitedCarts = new ArrayList<>();
    private final List<InsiderProduct> cart = new ArrayList<>();
    private final List<Integer> recommendationRequests = new ArrayList<>();
    private int homePageVisits;
    private int signUpConfirmations;

    public synchronized void init(Application application, String partnerName) {
        this.application = application;
        this.partnerName = partnerName;
    }

    public synchronized void setSplashActivity(Class<?> splashActivity) {
        this.splashActivity = splashActivity;
    }

    public synchronized void setGDPRConsent(boolean gdprConsent) {
        this.gdprConsent = gdprConsent;
    }

    public InsiderUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void registerInsiderCallback(InsiderCallback callback) {
        this.callback = callback;
    }

    public InsiderEvent tagEvent(String name) {
        return new InsiderEvent(this, name);
    }

    synchronized void record(InsiderEvent event) {
        events.add(event);
    }

    public InsiderProduct createNewProduct(String id, String name, String[] taxonomy, String imageUrl,
                                           double price, String currency) {
        return new InsiderProduct(id, name, taxonomy, imageUrl, price, currency);
    }

    public synchronized void itemPurchased(String saleId, InsiderProduct product) {
        purchases.add(new Purchase(saleId, product));
    }

    public synchronized void visitHomePage() {
        homePageVisits++;
    }

    public synchronized void visitListingPage(String[] taxonomy) {
        visitedListings.add(Arrays.asList(taxonomy.clone()));
    }

    public synchronized void visitProductDetailPage(InsiderProduct product) {
        visitedProducts.add(product);
    }

    public synchronized void visitCartPage(InsiderProduct[] products) {
        visitedCarts.add(Arrays.asList(products.clone()));
    }

    public synchronized void itemAddedToCart(InsiderProduct product) {
        cart.add(product);
    }

    /** Takes every product with this id out of the cart. */
    public synchronized void itemRemovedFromCart(String productId) {
        cart.removeIf(product -> productId != null && productId.equals(product.getId()));
    }

    public synchronized void cartCleared() {
        cart.clear();
    }

    public synchronized void signUpConfirmation() {
        signUpConfirmations++;
    }

    /** The request is kept; with no service to ask, the answer is an empty result. */
    public void getSmartRecommendation(int recommendationId, String locale, String currency,
                                       RecommendationCallback callback) {
        synchronized (this) {
            recommendationRequests.add(recommendationId);
        }
        // The SDK asks its service for the recommendations, but this stub calls back at once on
        // the calling thread with an empty JSONObject. The call comes before this method returns
        // and after the lock is released.
        callback.loadRecommendationData(new JSONObject());
    }

    public synchronized Application getApplication() {
        return application;
    }

    public synchronized String getPartnerName() {
        return partnerName;
    }

    public synchronized Class<?> getSplashActivity() {
        return splashActivity;
    }

    public synchronized boolean isGDPRConsent() {
        return gdprConsent;
    }

    /** The callback the app registered, for what the service would report back (e.g. a push open). */
    public synchronized InsiderCallback getInsiderCallback() {
        return callback;
    }

    public synchronized List<InsiderEvent> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public synchronized List<Purchase> getPurchases() {
        return Collections.unmodifiableList(new ArrayList<>(purchases));
    }

    public synchronized List<InsiderProduct> getVisitedProducts() {
        return Collections.unmodifiableList(new ArrayList<>(visitedProducts));
    }

    public synchronized List<List<String>> getVisitedListings() {
        return Collections.unmodifiableList(new ArrayList<>(visitedListings));
    }

    public synchronized List<List<InsiderProduct>> getVisitedCarts() {
        return Collections.unmodifiableList(new ArrayList<>(visitedCarts));
    }

    public synchronized List<InsiderProduct> getCart() {
        return Collections.unmodifiableList(new ArrayList<>(cart));
    }

    public synchronized List<Integer> getRecommendationRequests() {
        return Collections.unmodifiableList(new ArrayList<>(recommendationRequests));
    }

    public synchronized int getHomePageVisits() {
        return homePageVisits;
    }

    public synchronized int getSignUpConfirmations() {
        return signUpConfirmations;
    }
}
