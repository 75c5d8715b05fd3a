/*
 * Supplies Hilt's singleton component with one repository per type, each marked @Singleton so the
 * component calls each method once and reuses the result. Every method except the cart one builds
 * a new object, separate from the one AppModule caches for the same type. The cart method instead
 * returns AppModule's cached FirebaseCartRepository, so code using either path shares one cart.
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

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

@Module
@InstallIn({SingletonComponent.class})
public final class HiltModule {
    public static final HiltModule INSTANCE = new HiltModule();

    private HiltModule() {
    }

    // Calling this method directly, as the factory classes do, bypasses the scope and yields a new
    // object on each call.
    @Provides
    @Singleton
    public static BannerRepository provideBannerRepository() {
        return new BannerRepository();
    }

    @Provides
    @Singleton
    public static BrandRepository provideBrandRepository() {
        return new FirebaseBrandRepository();
    }

    @Provides
    @Singleton
    public static CartRepository provideCartRepository() {
        // If AppModule already built the cart repository, that object is returned; otherwise this
        // call creates it and caches it there first.
        return AppModule.INSTANCE.provideCartRepository();
    }

    @Provides
    @Singleton
    public static CategoryRepository provideCategoryRepository() {
        return new CategoryRepository();
    }

    @Provides
    @Singleton
    public static FlashSaleRepository provideFlashSaleRepository() {
        return new FlashSaleRepository();
    }

    @Provides
    @Singleton
    public static OrderRepository provideOrderRepository() {
        return new FirebaseOrderRepository();
    }

    @Provides
    @Singleton
    public static ProductRepository provideProductRepository() {
        return new FirebaseProductRepository();
    }

    @Provides
    @Singleton
    public static UserRepository provideUserRepository() {
        return new FirebaseUserRepository();
    }
}
