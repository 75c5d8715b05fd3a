package com.sylavia.gadgetbazaar.data.repository;

import android.net.Uri;

import com.sylavia.gadgetbazaar.data.model.User;

import i9.f_2;

import l8.e_2;

public interface UserRepository {
    /**
     * The rewarded userId and the referredUserId are both strings, so passing them in swapped
     * order still compiles.
     */
    Object addReferralReward(String userId, double amount, String referredUserId, e_2 continuation);

    /**
     * The favorite operations take only a productId, with no userId parameter, unlike the referral
     * and profile methods.
     */
    Object addToFavorites(String productId, e_2 continuation);

    Object applyReferralCode(String userId, String referralCode, e_2 continuation);

    Object createGuestUser(e_2 continuation);

    Object generateReferralCode(String userId, e_2 continuation);

    f_2 getCurrentUser();

    Object getFavorites(e_2 continuation);

    Object getReferralHistory(String userId, e_2 continuation);

    Object getUserById(String userId, e_2 continuation);

    Object getUserByReferralCode(String referralCode, e_2 continuation);

    Object getUserData(String userId, e_2 continuation);

    Object isProductInFavorites(String productId, e_2 continuation);

    Object removeFromFavorites(String productId, e_2 continuation);

    Object signOut(e_2 continuation);

    Object updateUser(User user, e_2 continuation);

    Object updateUserProfile(String userId, String name, String phone, e_2 continuation);

    Object uploadProfilePicture(String userId, Uri imageUri, e_2 continuation);
}
