/*
 * Shows the signed-in user's referral code and lets them copy it, copy or share a link built from
 * it, and apply someone else's code. All data comes from ProfileViewModel's profileState: the
 * screen reads the user, code, balance, loading flag and error from it, and changes it through
 * generateReferralCode, applyReferralCode and clearError. Static pieces such as the title, icons,
 * labels and the steps card come from ReferralScreenSingletons. Links are built on demand in a
 * coroutine through DynamicLinkManager, then handed to a callback that copies or shares them.
 */
package com.sylavia.gadgetbazaar.ui.screens.referral

import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sylavia.gadgetbazaar.ui.theme.background
import com.sylavia.gadgetbazaar.ui.theme.cardBackground
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import com.sylavia.gadgetbazaar.ui.theme.textPrimary
import com.sylavia.gadgetbazaar.ui.theme.textSecondary
import com.sylavia.gadgetbazaar.ui.viewmodel.ProfileViewModel
import com.sylavia.gadgetbazaar.util.DynamicLinkManager
import kotlinx.coroutines.launch

/**
 * Refer & Earn: the user's referral code (generated when the profile has none), copying it or its
 * link and sharing the link, applying a friend's code, the rewards earned and how it works.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReferralScreen(onBackClick: () -> Unit, viewModel: ProfileViewModel = viewModel()) {
    // Collection pauses when the lifecycle drops below STARTED, so state updates that arrive in
    // the background are picked up on return.
    val state by viewModel.profileState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    val scope = rememberCoroutineScope()
    // rememberSaveable keeps the typed friend code through configuration changes such as rotation;
    // only onValueChange ever assigns it, so it is not cleared after applying.
    var friendCode by rememberSaveable { mutableStateOf("") }
    // An empty code means none exists yet; it hides the copy and share row below and triggers
    // generation in the effect.
    val code = state.referralCode
    val singletons = ReferralScreenSingletons
    // A signed-in user whose profile has no code yet gets one.
    LaunchedEffect(state.user, code) {
        // The keys are the user and the code, so the effect reruns when either changes; once a
        // code arrives the check fails and nothing more is requested. If generation leaves the
        // code empty, no new attempt happens until one of the keys changes.
        if (state.user != null && code.isEmpty()) viewModel.generateReferralCode()
    }
    // The link is built (DynamicLinkManager) only when it is copied or shared.
    val withLink: ((String) -> Unit) -> Unit = { use ->
        scope.launch { use(DynamicLinkManager.createReferralLink(code)) }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = singletons.titleText,
                navigationIcon = { IconButton(onClick = onBackClick, content = singletons.backArrowIcon) }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(background)
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Card(
                colors = CardDefaults.cardColors(containerColor = cardBackground),
                shape = RoundedCornerShape(12.dp),
                modifier = Modifier.fillMaxWidth()
            ) {
                Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("Your Referral Code", color = textSecondary, fontSize = 14.sp)
                    // While the user is signed in but before generation finishes, code is empty
                    // and this line renders blank.
                    Text(
                        if (state.user == null) "Sign in to get your referral code" else code,
                        color = primaryColor,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // String.format uses the default locale, so 200.0 shows as "₹200.00" here but
                    // may use a comma as the decimal separator elsewhere.
                    Text("Rewards earned: ₹%.2f".format(state.walletBalance), color = textPrimary, fontSize = 14.sp)
                    if (code.isNotEmpty()) {
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                            Box(Modifier.clickable {
                                clipboard.setText(AnnotatedString(code))
                                Toast.makeText(context, "Referral code copied", Toast.LENGTH_SHORT).show()
                            }.padding(8.dp)) { singletons.copyCodeButtonContent() }
                            Box(Modifier.clickable {
                                // withLink captures the code from this composition, builds the
                                // link in the remembered scope and runs the callback only after
                                // createReferralLink returns, so the clipboard write and toast
                                // come after the link is ready.
                                withLink { link ->
                                    clipboard.setText(AnnotatedString(link))
                                    Toast.makeText(context, "Referral link copied", Toast.LENGTH_SHORT).show()
                                }
                            }.padding(8.dp)) { singletons.copyLinkButtonContent() }
                            Box(Modifier.clickable {
                                withLink { link ->
                                    val send = Intent(Intent.ACTION_SEND)
                                        .setType("text/plain")
                                        .putExtra(Intent.EXTRA_TEXT, "Use my referral code $code on Gadget Bazaar: $link")
                                    // The chooser is shown on every share, and the sent text
                                    // carries both the code and the link, so a recipient still
                                    // sees the code without opening the link.
                                    context.startActivity(Intent.createChooser(send, "Share referral link"))
                                }
                            }.padding(8.dp)) { singletons.shareButtonContent() }
                        }
                    }
                }
            }

            if (state.user != null) {
                // The notice appears only when referredBy is set and non-empty; the entry field
                // below stays available either way.
                if (!state.user?.referredBy.isNullOrEmpty()) {
                    Text("A referral code has been applied to your account", color = textSecondary)
                }
                OutlinedTextField(
                    value = friendCode,
                    onValueChange = { friendCode = it },
                    label = singletons.enterCodeLabel,
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
                state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                // clearError runs first so an old message disappears before the new attempt, and
                // trimming drops outer spaces, e.g. " abc " becomes "abc". The button stays
                // disabled for blank input and while isLoading is true, which blocks a second
                // submit during a request.
                Button(
                    onClick = {
                        viewModel.clearError()
                        viewModel.applyReferralCode(friendCode.trim())
                    },
                    enabled = friendCode.isNotBlank() && !state.isLoading,
                    colors = ButtonDefaults.buttonColors(containerColor = primaryColor),
                    modifier = Modifier.fillMaxWidth()
                ) { Text(if (state.isLoading) "Applying..." else "Apply", color = Color.White) }
            }

            Text("How it works", color = textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            // The steps card takes its whole ColumnScope content from the shared singleton lambda.
            Card(
                colors = CardDefaults.cardColors(containerColor = cardBackground),
                shape = RoundedCornerShape(12.dp),
                modifier = Modifier.fillMaxWidth(),
                content = singletons.howItWorksSteps
            )
        }
    }
}
