/*
 * Keeps process-wide FirebaseAuth, Firestore and Storage instances, created by initialize, and
 * builds fixed collection, document and storage references on them. The services live in static
 * fields shared through INSTANCE. A successful initialize must come before any other call: until
 * then the getters return null and every helper that calls a method on them throws a
 * NullPointerException. Each reference helper makes a new reference on every call.
 */
package com.sylavia.gadgetbazaar.util;

import android.content.Context;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

/**
 * Firebase manager to initialize and provide access to Firebase services
 */
public final class FirebaseManager {

    /**
     * The tag is used only for this class's log output.
     */
    private static final String TAG = "FirebaseManager";

    /**
     * Singleton instance
     */
    public static final FirebaseManager INSTANCE = new FirebaseManager();

    /**
     * Firebase services
     */
    private static FirebaseAuth auth;
    private static FirebaseFirestore firestore;
    private static FirebaseStorage storage;

    /**
     * Flag to check if Firebase has been initialized
     */
    private static boolean isInitialized = false;

    /**
     * Private constructor to enforce singleton pattern
     */
    private FirebaseManager() {}

    /**
     * Initialize Firebase services
     *
     * @param context Application context
     */
    public final void initialize(Context context) {
        // Once initialization has succeeded, repeat calls do nothing. After a failure the flag
        // stays false, so a later call tries again.
        if (isInitialized) return;

        // An exception is logged with its message only and then swallowed. If it occurs midway,
        // fields assigned earlier keep their instances while later ones stay null.
        try {
            // Initialize Firebase
            FirebaseApp.initializeApp(context);

            // Initialize Firebase Auth
            auth = FirebaseAuth.getInstance();

            // Initialize Firestore
            firestore = FirebaseFirestore.getInstance();

            // Initialize Storage
            storage = FirebaseStorage.getInstance();

            // The flag is set only after all three services have been assigned.
            isInitialized = true;

            Log.d(TAG, "Firebase services initialized successfully");
        } catch (Exception e) {
            Log.e(TAG, "Failed to initialize Firebase: " + e.getMessage());
        }
    }

    /**
     * Get Firebase Auth instance
     */
    public final FirebaseAuth getAuth() {
        // Returns null until initialize has succeeded.
        return FirebaseManager.auth;
    }

    /**
     * Get Firestore instance
     */
    public final FirebaseFirestore getFirestore() {
        return FirebaseManager.firestore;
    }

    /**
     * Get Firebase Storage instance
     */
    public final FirebaseStorage getStorage() {
        return FirebaseManager.storage;
    }

    /**
     * Collection references
     */

    public final CollectionReference getUsersRef() {
        // getUserProfileRef below uses the same users collection.
        return getFirestore().collection("users");
    }

    public final CollectionReference getCategoriesRef() {
        return getFirestore().collection("categories");
    }

    public final CollectionReference getProductsRef() {
        return getFirestore().collection("products");
    }

    public final CollectionReference getFlashSalesRef() {
        return getFirestore().collection("flashSales");
    }

    public final CollectionReference getOrdersRef() {
        return getFirestore().collection("orders");
    }

    public final CollectionReference getReferralsRef() {
        return getFirestore().collection("referrals");
    }

    /**
     * Document references
     */

    public final DocumentReference getUserProfileRef(String userId) {
        // Each profile is the users document whose id is the user id.
        return getFirestore().collection("users").document(userId);
    }

    public final DocumentReference getSettingsRef() {
        // All settings live in one fixed document named app_settings.
        return getFirestore().collection("settings").document("app_settings");
    }

    public final DocumentReference getCartRef(String userId) {
        // The cart document id is the user id, so each user has exactly one cart document.
        return getFirestore().collection("carts").document(userId);
    }

    /**
     * Storage references
     */

    public final StorageReference getStorageRef() {
        // getReference() gives the root of the default storage bucket, and the two helpers below
        // are children of it.
        return getStorage().getReference();
    }

    public final StorageReference getProductImagesRef() {
        return getStorage().getReference().child("product_images");
    }

    public final StorageReference getUserImagesRef() {
        return getStorage().getReference().child("user_images");
    }

    /**
     * Check if user is logged in
     */
    public final boolean isUserLoggedIn() {
        // A user counts as logged in exactly when FirebaseAuth reports a non-null current user.
        return getCurrentUser() != null;
    }

    /**
     * Get current user
     */
    public final FirebaseUser getCurrentUser() {
        return getAuth().getCurrentUser();
    }

    /**
     * Sign out current user
     */
    public final void signOut() {
        // After signing out, getCurrentUser returns null, so isUserLoggedIn becomes false.
        getAuth().signOut();
    }
}
