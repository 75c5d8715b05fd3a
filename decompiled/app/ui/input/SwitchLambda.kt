/*
 * A single function object whose kind field picks one of many unrelated behaviours, each built
 * from two captured values and the argument passed to invoke. invoke switches on kind and either
 * handles the case inline or hands off to a helper, such as place, onCompletion, drawContent,
 * onKeyEvent or one of two typed invoke overloads, which switches on kind again. Each branch casts
 * the captured values to the types that kind expects, so kind and the captures must be paired
 * correctly at construction, or the call fails with a ClassCastException. Several branches change
 * state on a captured object while holding a lock taken from that same object.
 */
package app.ui.input

import android.content.Context
import android.view.Choreographer
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import f2.k3_2
import f2.v2_2
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import r0.n3_2
import r0.x3_2
import u0.g3_2
import u0.n2_2
import u0.t3_2

/**
 * The kind value stays fixed for the object's lifetime, so one instance always runs the same
 * branch; the two captures are untyped and are only checked when that branch casts them.
 */
class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?,
) : Lambda<Any?>(1),
    Function1<Any?, Any?> {
    /**
     * Side-effect branches return the shared h8.o_2.a value, while others return a list,
     * Boolean.TRUE or a newly built object.
     */
    override operator fun invoke(arg: Any?): Any? {
        when (kind) {
            0, 1, 13 -> {
                // drawContent has its own branches for kinds 0 and 1, and kind 13 falls to its
                // else branch.
                drawContent(arg as p1.e_2)
                return h8.o_2.a
            }
            4 -> {
                // Kind 4 builds one h8.h_2 for each entry in the line's size list, pairing item
                // indices that count up from line.a with constraints for a running span offset.
                // For example, with line.a = 7 and spans 2 and 3, it yields (7, a(0, 2)) and (8,
                // a(2, 3)).
                val index = (arg as Number).toInt()
                val line = (capturedFirst as b0.j0_2).b(index)
                val lineSizes = line.b
                val list = ArrayList<Any?>(lineSizes.size)
                val placementAnimator = capturedSecond as b0.u_2
                val sizeCount = lineSizes.size
                var itemIndex = line.a
                var spanStart = 0
                for (sizeIndex in 0 until sizeCount) {
                    val span = (lineSizes[sizeIndex] as b0.d_2).a.toInt()
                    val constraints = placementAnimator.a(spanStart, span)
                    list.add(h8.h_2(itemIndex, y2.a(constraints)))
                    itemIndex++
                    spanStart += span
                }
                return list
            }
            // In place, kind 23 reaches the else branch, next to kinds 5 and 22.
            5, 22, 23 -> {
                place(arg as c2.c1_2)
                return h8.o_2.a
            }
            // The cast selects the u0.r0_2 overload below, so this is not a recursive call to this
            // method.
            6, 10, 25, 26 -> return invoke(arg as u0.r0_2)
            7 -> {
                // Kind 7: with a live input session, the two commands are applied through parent.d
                // and the resulting state goes to the callback. With no session, the callback gets
                // a new value whose range is collapsed at the end of the text: a 5-character text
                // gives (5, 5). Both paths return TRUE.
                val tapOffset = arg as m2.e_2
                val parent = capturedFirst as g0.a1_2
                val inputSession = parent.e
                val onSelectionChange = parent.t
                val undoIfPossible = if (inputSession != null) {
                    val commands = n0.a.y(arrayOf<s2.i_2>(s2.f_2(), s2.a(tapOffset, 1)))
                    val childState = parent.d.a(commands)
                    // The session is updated only while it is still the value held in
                    // inputSession.a.b, but the callback on the next line runs either way.
                    if ((inputSession.a.b.get() as s2.n0_2?) == inputSession) inputSession.b.d(null, childState)
                    onSelectionChange.invoke(childState)
                    h8.o_2.a
                } else null
                if (undoIfPossible == null) {
                    val text = tapOffset.a
                    val len = text.length
                    onSelectionChange.invoke(s2.g0_2(text, h7.d0_2.m(len, len), 4))
                }
                return java.lang.Boolean.TRUE
            }
            // Kinds 8 and 9 unwrap the KeyEvent held in x1.b_2.a and return onKeyEvent's result.
            8, 9 -> return onKeyEvent((arg as x1.b_2).a)
            11 -> {
                val change = arg as z1.t_2
                // Kind 11 calls change.a() only when the captured k0.l_2 returns true for change.c
                // and the captured k0.t_2.
                if ((capturedFirst as k0.l_2).b(change.c, capturedSecond as k0.t_2)) {
                    change.a()
                }
                return h8.o_2.a
            }
            12 -> {
                val menu = arg as w.i_2
                val state = capturedFirst as k0.u0_2
                // Kind 12 adds four menu items in a fixed order, each wired to a k0.y0_2 action
                // indexed 0 to 3. Cut needs a selection, an editable field and no password
                // transform; copy needs a selection and no password transform.
                val isPassword = state.f is s2.a0_2
                val hasSelection = !m2.i0_2.b(state.l().b)
                val menuItems = capturedSecond as w.n_2
                val cutItem = g0.i1_2.Cut
                val editable: g3_2 = state.k
                val canCut = hasSelection && (editable.getValue() as Boolean) && !isPassword
                w.i_2.b(menu, t.k_2(cutItem, 9), canCut, k0.y0_2(menuItems, state, 0))
                val copyItem = g0.i1_2.Copy
                val canCopy = hasSelection && !isPassword
                w.i_2.b(menu, t.k_2(copyItem, 9), canCopy, k0.y0_2(menuItems, state, 1))
                val pasteItem = g0.i1_2.Paste
                val clipboardManager = state.g
                val canPaste = (editable.getValue() as Boolean) &&
                    clipboardManager != null &&
                    (clipboardManager as f2.k_2).a.getPrimaryClipDescription()?.hasMimeType("text/*") == true
                w.i_2.b(menu, t.k_2(pasteItem, 9), canPaste, k0.y0_2(menuItems, state, 2))
                val selectAllItem = g0.i1_2.SelectAll
                // Select all stays enabled unless m2.i0_2.c of the current selection equals the
                // full text length.
                val canSelectAll = m2.i0_2.c(state.l().b) != state.l().a.a.length
                w.i_2.b(menu, t.k_2(selectAllItem, 9), canSelectAll, k0.y0_2(menuItems, state, 3))
                return h8.o_2.a
            }
            14, 16 -> {
                invoke(arg as p1.g_2)
                return h8.o_2.a
            }
            15 -> {
                val insets = arg as z.w1_2
                val holder = capturedFirst as s0.k_2
                val baseInsets = capturedSecond as z.w1_2
                // Kind 15 combines the captured base insets with the incoming ones and stores the
                // result in holder.a, replacing whatever value was there.
                val combined = z.c0_2(baseInsets, insets)
                holder.a.setValue(combined)
                return h8.o_2.a
            }
            17 -> {
                val cacheScope = arg as k1.e_2
                // Kind 17 builds an outline from the cache size and layout direction. It then
                // wraps the outline in a kind-16 instance, whose p1.g_2 else branch draws it using
                // the brush returned by n1.x_2.a().
                val outline = (capturedFirst as n1.y0_2).k(cacheScope.a.g(), cacheScope.a.getLayoutDirection(), cacheScope)
                val drawOutline = SwitchLambda(16, outline, capturedSecond as n1.x_2)
                return cacheScope.a(t.a1_2(drawOutline, 13))
            }
            21 -> {
                (capturedFirst as u0.z_2).z(arg)
                val observer = capturedSecond as r.g0_2?
                observer?.d(arg)
                return h8.o_2.a
            }
            24 -> {
                val event = arg as MotionEvent
                // Kind 24: on a masked action of 0 (ACTION_DOWN), the handler's Boolean result
                // sets state.b to 2 if true or 3 if false. Later actions call the handler and
                // ignore its result.
                if (event.getActionMasked() == 0) {
                    val state = capturedFirst as z1.b0_2
                    val onTouchEvent = (capturedSecond as z1.c0_2).b
                    state.b = if (onTouchEvent.invoke(event) as Boolean) 2 else 3
                } else {
                    val onTouchEvent = (capturedSecond as z1.c0_2).b
                    onTouchEvent.invoke(event)
                }
                return h8.o_2.a
            }
            27 -> return f2.n2_2(capturedFirst as v2_2, e2.j1_2(capturedSecond as f2.h1_2, 1))
            else -> {
                // Every other kind, including 2, 18, 19, 20 and 28, goes to onCompletion, so the
                // argument must be a Throwable or null.
                onCompletion(arg as Throwable?)
                return h8.o_2.a
            }
        }
    }

    fun place(scope: c2.c1_2) {
        when (kind) {
            5 -> {
                val lines = capturedFirst as List<*>
                var lineIndex = 0
                val lineCount = lines.size
                while (lineIndex < lineCount) {
                    val line = lines[lineIndex] as b0.z_2
                    // Every line must already have a value in o; Int.MIN_VALUE marks a line that
                    // has not been positioned.
                    if (line.o == Int.MIN_VALUE) throw IllegalArgumentException("position() should be called first".toString())
                    val placeables = line.g
                    val placeableCount = placeables.size
                    for (placeableIndex in 0 until placeableCount) {
                        val placeable = placeables[placeableIndex] as c2.d1_2
                        val drawPlaceable = line.c
                        // line.c chooses both the size field used for mirroring and the placement
                        // call used below.
                        val placeableWidth = if (drawPlaceable) placeable.b else placeable.a_2
                        val topLeft = line.q
                        line.j.a(placeableIndex, line.b)
                        // Mirror the packed offset (x in the high 32 bits, y in the low 32 bits) along the main axis.
                        val placeableOffset = if (line.e) {
                            // With line.c false, o = 100, x = 10 and width 20, x becomes 100 − 10
                            // − 20 = 70 and y stays the same. When line.e is false, topLeft is
                            // used unchanged.
                            h7.d0_2.i(
                                if (drawPlaceable) (topLeft shr 32).toInt()
                                else line.o - (topLeft shr 32).toInt() - placeableWidth,
                                if (drawPlaceable) line.o - (topLeft and 0xffffffffL).toInt() - placeableWidth
                                else (topLeft and 0xffffffffL).toInt(),
                            )
                        } else topLeft
                        // The line's offset h is added only after mirroring, so the mirroring is
                        // done in line-local coordinates.
                        val absoluteOffset = y2.h_2.c(placeableOffset, line.h)
                        if (drawPlaceable) c2.c1_2.k(scope, placeable, absoluteOffset)
                        else c2.c1_2.i(scope, placeable, absoluteOffset)
                    }
                    lineIndex++
                }
                (capturedSecond as u0.m1_2).getValue()
            }
            // Kinds 22 and 23 place one captured placeable at (0, 0), passing w or N from the
            // second capture.
            22 -> c2.c1_2.j(scope, capturedFirst as c2.d1_2, 0, 0, (capturedSecond as n1.p_2).w, 4)
            else -> c2.c1_2.j(scope, capturedFirst as c2.d1_2, 0, 0, (capturedSecond as n1.z0_2).N, 4)
        }
    }

    /**
     * The cause is used only by kind 20; the other kinds clean up without reading it.
     */
    fun onCompletion(cause: Throwable?) {
        when (kind) {
            2 -> {
                val capturedThis = capturedFirst as y.m_2
                capturedThis.c(capturedSecond as y.k_2)
            }
            18 -> removeAndReset()
            19 -> {
                val cache = capturedFirst as u0.b1_2
                val lock = cache.a
                val continuation = capturedSecond as f9.h_2
                synchronized(lock) {
                    cache.b.remove(continuation)
                }
            }
            20 -> {
                val owner = capturedFirst as n2_2
                val lock = owner.b
                val jobCause = capturedSecond as Throwable?
                synchronized(lock) {
                    var closeCause: Throwable? = null
                    if (jobCause != null) {
                        if (cause != null) {
                            // A CancellationException is never attached to the job cause; any
                            // other cause is passed with it to k7.d_2.a.
                            val suppressed = if (cause is CancellationException) null else cause
                            if (suppressed != null) {
                                k7.d_2.a(jobCause, suppressed)
                            }
                        }
                        closeCause = jobCause
                    }
                    // owner.d is set to the job cause, or to null when there is none, before r
                    // receives ShutDown; both happen under the owner's lock.
                    owner.d = closeCause
                    owner.r.j(u0.h2_2.ShutDown)
                }
            }
            28 -> {
                val connection = capturedFirst as f2.n2_2
                // Kind 28 sets connection.e under the connection's lock, then clears each
                // still-reachable entry's b after passing it to a. Entries whose reference has
                // been cleared are skipped, and the list is emptied at the end.
                synchronized(connection.c) {
                    connection.e = true
                    val connectionList = connection.d
                    for (i in 0 until connectionList.c) {
                        val inputConnection = (connectionList.a_2[i] as WeakReference<*>).get() as s2.s_2? ?: continue
                        inputConnection.b?.let {
                            inputConnection.a(it)
                            inputConnection.b = null
                        }
                    }
                    connection.d.h()
                }
                val registry = capturedSecond as f2.h1_2
                // The registry call runs after the lock is released.
                registry.b.a.e()
            }
            else -> {
                // All remaining kinds remove the captured frame callback from clock.p, holding
                // clock.e.
                val clock = capturedFirst as f2.m1_2
                val callback = capturedSecond as Choreographer.FrameCallback
                synchronized(clock.e) {
                    clock.p.remove(callback)
                }
            }
        }
    }

    /**
     * The removal and the emptiness check share one lock, so owner.o is reset to 0 only when the
     * last awaiter is gone and no other holder of the lock can add one in between.
     */
    private fun removeAndReset() {
        val owner = capturedFirst as u0.i_2
        val lock = owner.b
        val awaiter = capturedSecond as u0.h_2
        synchronized(lock) {
            owner.d.remove(awaiter)
            if (owner.d.isEmpty()) {
                owner.o.set(0)
            }
        }
    }

    /**
     * Kinds 0 and 1 draw the content first and then draw the captured value on top with the
     * captured n1.r_2.
     */
    fun drawContent(scope: p1.e_2) {
        when (kind) {
            0 -> {
                val nodeScope = scope as e2.l0_2
                nodeScope.a()
                p1.g_2.n0(nodeScope, (capturedFirst as n1.l0_2).a, capturedSecond as n1.r_2, 0f, null, 60)
            }
            1 -> {
                val nodeScope = scope as e2.l0_2
                nodeScope.a()
                p1.g_2.n0(nodeScope, capturedFirst as n1.p0, capturedSecond as n1.r_2, 0f, null, 60)
            }
            else -> {
                // The size comes from calling the captured function on every draw, so its current
                // value is always used.
                val size = ((capturedFirst as () -> Any?)() as m1.f_2).a
                val labelWidth = m1.f_2.d(size)
                if (labelWidth > 0f) {
                    val innerPadding = n3_2.a_2
                    val nodeScope = scope as e2.l0_2
                    val innerPaddingPx = nodeScope.f0(innerPadding)
                    // The start padding is resolved for the layout direction and reduced by the
                    // inner padding, and right adds the label width plus two paddings. In RTL both
                    // edges are mirrored against the canvas width.
                    val leftLtr = nodeScope.f0((capturedSecond as z.h1_2).b(nodeScope.getLayoutDirection())) - innerPaddingPx
                    var right = innerPaddingPx * 2f + (labelWidth + leftLtr)
                    val layoutDirection = nodeScope.getLayoutDirection()
                    val canvasScope = nodeScope.a
                    val left = when (layoutDirection) {
                        y2.k_2.Rtl -> m1.f_2.d(canvasScope.g()) - right
                        else -> i8.y_2.l(leftLtr, 0f)
                    }
                    when (nodeScope.getLayoutDirection()) {
                        y2.k_2.Rtl -> right = m1.f_2.d(canvasScope.g()) - i8.y_2.l(leftLtr, 0f)
                        else -> {}
                    }
                    val labelHeight = m1.f_2.b(size)
                    // The cut-out is centred vertically on y = 0, with half the label height above
                    // and half below.
                    val top = -labelHeight / 2f
                    val bottom = labelHeight / 2f
                    val drawContext = canvasScope.b
                    val previousSize = drawContext.e()
                    // Restoring in finally removes the clip and restores the earlier size even if
                    // drawing the content throws.
                    drawContext.a().h()
                    try {
                        // Cut the label area out of the content that is drawn next.
                        drawContext.a.a.a().q(left, top, right, bottom, 0)
                        nodeScope.a()
                    } finally {
                        drawContext.a().s()
                        drawContext.j(previousSize)
                    }
                } else {
                    (scope as e2.l0_2).a()
                }
            }
        }
    }

    fun onKeyEvent(event: KeyEvent): Boolean {
        when (kind) {
            8 -> {
                // Kind 8 handles only the back key with event type 1 while in Selection mode; it
                // calls g(null) and reports the event as handled.
                if ((capturedFirst as g0.a1_2).a() == g0.l0_2.Selection && event.getKeyCode() == 4 /*KEYCODE_BACK*/ &&
                    n0.a.g(androidx.compose.ui.input.key.a.b(event), 1)
                ) {
                    (capturedSecond as k0.u0_2).g(null)
                    return true
                }
                return false
            }
            else -> {
                val device: InputDevice? = event.getDevice()
                // Other kinds act only on events from a physical DPAD device with event type 2
                // whose source is not 257 (SOURCE_KEYBOARD).
                val isDpadEvent = device != null &&
                    device.supportsSource(513 /*SOURCE_DPAD*/) &&
                    !device.isVirtual() &&
                    n0.a.g(androidx.compose.ui.input.key.a.b(event), 2) &&
                    event.getSource() != 257 /*SOURCE_KEYBOARD*/

                if (!isDpadEvent) {
                    return false
                }

                // Key codes 19-23: DPAD up, down, left, right and center.
                return when {
                    kotlin.jvm.internal.k_2.o(19, event) -> (capturedFirst as androidx.compose.ui.focus.b_2).d(5)
                    kotlin.jvm.internal.k_2.o(20, event) -> (capturedFirst as androidx.compose.ui.focus.b_2).d(6)
                    kotlin.jvm.internal.k_2.o(21, event) -> (capturedFirst as androidx.compose.ui.focus.b_2).d(3)
                    kotlin.jvm.internal.k_2.o(22, event) -> (capturedFirst as androidx.compose.ui.focus.b_2).d(4)
                    kotlin.jvm.internal.k_2.o(23, event) -> {
                        val keyboardController: k3_2? = (capturedSecond as g0.a1_2).c
                        if (keyboardController != null) {
                            (keyboardController as f2.e2_2).b()
                        }
                        // The center key always counts as handled, even when there is no keyboard
                        // controller to call.
                        true
                    }
                    else -> false
                }
            }
        }
    }

    /**
     * The typed overload registers the listener or callbacks first, then returns a u.r0_2 tagged 5
     * to 8 that holds the same two values.
     */
    operator fun invoke(scope: u0.r0_2): u0.q0_2 = when (kind) {
        6 -> {
            val registry = capturedFirst as c0.v0_2
            val listener = capturedSecond
            // The listener is added before the returned object is built around the same registry
            // and listener.
            registry.c.add(listener)
            u.r0_2(5, registry, listener)
        }
        10 -> u.r0_2(
            6, capturedFirst as u0.m1_2, capturedSecond as y.m_2,
        )
        25 -> {
            val context = capturedFirst as Context
            val callbacks = capturedSecond as f2.d1_2
            // Registering on the application context keeps the callbacks tied to the application,
            // not to the captured context.
            context.applicationContext.registerComponentCallbacks(callbacks)
            u.r0_2(
                7, context, callbacks,
            )
        }
        else -> {
            val context = capturedFirst as Context
            val callbacks = capturedSecond as f2.e1_2
            context.applicationContext.registerComponentCallbacks(callbacks)
            u.r0_2(
                8, context, callbacks,
            )
        }
    }

    operator fun invoke(drawScope: p1.g_2) {
        when (kind) {
            14 -> {
                // Kind 14 strokes a ring whose radius is the outer radius minus half the stroke,
                // so the stroke's outer edge meets the outer radius. With an outer radius of 10 px
                // and a stroke of 2 px, it draws at 9 px and covers 8 to 10 px.
                val strokeWidth = drawScope.f0(x3_2.c)
                val colorState = capturedFirst as t3_2
                val color = (colorState.getValue() as n1.w_2).a_2
                val outerRadius = drawScope.f0(t0.v_2.a / 2f)
                val halfStroke = strokeWidth / 2f
                p1.g_2.R(
                    drawScope, color, outerRadius - halfStroke, 0L,
                    p1.k_2(strokeWidth, 0f, 0, 0, 30), 108,
                )
                val innerRadiusState = capturedSecond as t3_2
                // The inner circle is drawn only when the inner radius is greater than zero; it
                // uses the color state's current value and is also reduced by half the stroke.
                if ((innerRadiusState.getValue() as y2.e_2).a.compareTo(0f) > 0) {
                    p1.g_2.R(
                        drawScope, (colorState.getValue() as n1.w_2).a_2,
                        drawScope.f0((innerRadiusState.getValue() as y2.e_2).a) - halfStroke, 0L, p1.j_2.a, 108,
                    )
                }
            }
            else -> {
                androidx.compose.ui.graphics.a.o(drawScope, capturedFirst as n1.o0, (capturedSecond as n1.x_2).a())
            }
        }
    }
}
