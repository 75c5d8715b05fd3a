/*
 * Keeps one repository object of each of eight kinds in static fields and builds each on its first
 * provide call, returning that same object on every later call. Callers reach it through INSTANCE;
 * the private constructor prevents other instances, though the cache itself lives in the static
 * fields rather than in the instance. Where a provider's return type is an interface, the object
 * it builds is the matching Firebase-prefixed class.
 */
package com.sylavia.gadgetbazaar.di;

import com.sylavia.gadgetbazaar.data.repository.BannerRepository;
import com.sylavia.gadgetbazaar.data.repository.BrandRepository;
import com.sylavia.gadgetbazaar.data.repository.CartRepository;
import com.sylavia.gadgetbazaar.data.repository.CategoryRepository;
import com.sylavia.gadgetbazaar.data.repository.FirebaseBrandRepository;
import com.sylavia.gadgetbazaar.data.repository.FirebaseCartRepository;
import com.sylavia.gadgetbazaar.data.repository.FirebaseOrderRepository;
import com.sylavia.gadgetbazaar.data.repository.FirebaseProductRepository;
import com.sylavia.gadgetbazaar.data.repository.FirebaseUserRepository;
import com.sylavia.gadgetbazaar.data.repository.FlashSaleRepository;
import com.sylavia.gadgetbazaar.data.repository.OrderRepository;
import com.sylavia.gadgetbazaar.data.repository.ProductRepository;
import com.sylavia.gadgetbazaar.data.repository.UserRepository;

/**
 * This is a hand-wired holder with one lazily created instance per repository. These objects are
 * separate from the ones HiltModule provides, but for the cart, which HiltModule hands on.
 */
public final class AppModule {
    /**
     * Each field stays null until its provider first runs; no method here resets it, so the cached
     * object lives as long as the class does.
     */
    private static BannerRepository bannerRepository = null;
    private static BrandRepository brandRepository = null;
    private static CartRepository cartRepository = null;
    private static CategoryRepository categoryRepository = null;
    private static FlashSaleRepository flashSaleRepository = null;

    /**
     * Static initialisers run in textual order, so the later null initialisers run after INSTANCE
     * exists; the empty constructor reads none of them, so that order has no effect.
     */
    public static final AppModule INSTANCE = new AppModule();
    private static OrderRepository orderRepository = null;

    private static ProductRepository productRepository = null;

    private static UserRepository userRepository = null;

    private AppModule() {
    }

    public final BannerRepository provideBannerRepository() {
        // A first call finds null and builds a BannerRepository; a second call skips the branch
        // and returns that same object, and every other provider here follows this pattern.
        if (bannerRepository == null) {
            bannerRepository = new BannerRepository();
        }
        return bannerRepository;
    }

    public final BrandRepository provideBrandRepository() {
        if (brandRepository == null) {
            brandRepository = new FirebaseBrandRepository();
        }
        return brandRepository;
    }

    /**
     * HiltModule.provideCartRepository() also calls this, so the object cached here is the same
     * cart repository that Hilt injects.
     */
    public final CartRepository provideCartRepository() {
        if (cartRepository == null) {
            cartRepository = new FirebaseCartRepository();
        }
        return cartRepository;
    }

    public final CategoryRepository provideCategoryRepository() {
        if (categoryRepository == null) {
            categoryRepository = new CategoryRepository();
        }
        return categoryRepository;
    }

    public final FlashSaleRepository provideFlashSaleRepository() {
        if (flashSaleRepository == null) {
            flashSaleRepository = new FlashSaleRepository();
        }
        return flashSaleRepository;
    }

    public final OrderRepository provideOrderRepository() {
        if (orderRepository == null) {
            orderRepository = new FirebaseOrderRepository();
        }
        return orderRepository;
    }

    public final ProductRepository provideProductRepository() {
        if (productRepository == null) {
            productRepository = new FirebaseProductRepository();
        }
        return productRepository;
    }

    public final UserRepository provideUserRepository() {
        if (userRepository == null) {
            userRepository = new FirebaseUserRepository();
        }
        return userRepository;
    }
}
