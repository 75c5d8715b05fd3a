package app.suspend

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import scope.ScopeRunner

/**
 * The block receives a scope and continuation; its Object result may signal suspension.
 */
public class SuspendBlockRunner(private val owner: Owner, private val block: Function2<CoroutineScope, Continuation<Unit>, Object>) {

	// Hands the block to the owner; this call never returns normally.
	public suspend fun invokeSuspend() {
		ScopeRunner.runUntilCancelled(owner, block)
	}
}
