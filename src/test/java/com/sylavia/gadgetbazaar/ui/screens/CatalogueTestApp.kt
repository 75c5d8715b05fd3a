package com.sylavia.gadgetbazaar.ui.screens

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.MainActivity

/** The names of the stored products that the screen shows, in the order shown. */
fun AndroidComposeTestRule<*, MainActivity>.productNames(): List<String> {
    waitForIdle()
    val names = FirebaseFirestore.getInstance().collection("products").get().result.documents.map { it.getString("name") }
    return onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
        .fetchSemanticsNodes()
        .filter { it.isShown() }
        .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        .filter { it in names }
}

/** Whether some of the node lies inside every node around it, that is, inside what is scrolled into view. */
private fun SemanticsNode.isShown(): Boolean {
    var bounds = boundsInRoot
    var around = parent
    while (around != null) {
        bounds = bounds.intersect(around.boundsInRoot)
        around = around.parent
    }
    return bounds.width > 0 && bounds.height > 0
}
