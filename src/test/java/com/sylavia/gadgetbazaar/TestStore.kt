package com.sylavia.gadgetbazaar

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.di.AppModule
import com.sylavia.gadgetbazaar.util.FirebaseManager
import java.lang.reflect.Modifier
import org.junit.rules.ExternalResource

private val collections = listOf(
    "products", "categories", "brands", "flashSales", "banners", "carts", "users", "guests",
    "referrals", "orders", "feedback", "settings"
)

/**
 * Starts Firebase as the app does, signs out and empties every collection the app uses, so that
 * each test begins with an empty store.
 */
fun resetStore() {
    FirebaseManager.INSTANCE.initialize(ApplicationProvider.getApplicationContext())
    FirebaseAuth.getInstance().signOut()
    val firestore = FirebaseFirestore.getInstance()
    collections.forEach { name ->
        firestore.collection(name).get().result.documents.forEach { it.reference.delete() }
    }
}

/** Signs up a new account and returns its uid. */
fun signUp(email: String): String =
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123").result.user.uid

/**
 * A rule that runs [setUp] before the test's activity starts (give it order 0, before the compose
 * rule); by default it empties the store. AppModule keeps its repositories in static fields, which
 * outlive a test in this JVM, so the rule first drops them: the app builds new ones as it starts.
 */
fun storeSetUp(setUp: () -> Unit = ::resetStore) = object : ExternalResource() {
    override fun before() {
        AppModule::class.java.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.name.endsWith("Repository") }
            .forEach { it.isAccessible = true; it.set(null, null) }
        setUp()
    }
}
